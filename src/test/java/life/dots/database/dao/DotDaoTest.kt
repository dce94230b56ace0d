/*
 * Inserts dots with statuses across several days, one task each, then checks that
 * MainViewModel.loadAchievements emits completed counts since the week's Sunday, the month's first
 * day and the year's first day. The expected triple is computed from the same list, so the test
 * holds on any date it runs.
 */
package life.dots.database.dao

import life.dots.app
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.onIo
import life.dots.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

@RunWith(RobolectricTestRunner::class)
class DotDaoTest {

  @Test
  fun daySumsFeedTheWeekMonthAndYearAchievementCounts() {
    val db = app().db
    val today = LocalDate.now()
    // The week counted starts on Sunday, or today if today is Sunday.
    val sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    // Two completed today and one pending; Saturday before the week start, first of the month and
    // year, a year ago and tomorrow test the bounds.
    val dots = listOf(today to Dot.Status.Completed, today to Dot.Status.Completed, today to Dot.Status.NeedsAction,
        sunday.minusDays(1) to Dot.Status.Completed, today.withDayOfMonth(1) to Dot.Status.Completed,
        today.withDayOfYear(1) to Dot.Status.Completed, today.minusYears(1) to Dot.Status.Completed,
        today.plusDays(1) to Dot.Status.Completed)
    onIo {
      dots.forEach { (date, status) ->
        val taskId = db.taskDao.insert(Task().apply { title = "$date" })
        db.dotDao.insert(Dot().apply { day = date.toJulianDay(); this.taskId = taskId; this.status = status })
      }
    }
    // Counts completed dots from first through today inclusive; tomorrow's and pending dots never
    // count.
    val completedSince = { first: LocalDate ->
      dots.count { (date, status) -> status == Dot.Status.Completed && !date.isBefore(first) && !date.isAfter(today) }
    }

    val viewModel = MainViewModel(app(), db)
    viewModel.loadAchievements()

    // Triple order is week, month, year, as the view model emits it.
    val expected = Triple(completedSince(sunday), completedSince(today.withDayOfMonth(1)), completedSince(today.withDayOfYear(1)))
    assertEquals(expected, viewModel.achievements.blockingFirst())
  }
}
