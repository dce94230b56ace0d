/*
 * Checks WeekView's drawing of one week: calendar events from the test calendar provider and tasks
 * from the database are loaded through DaoFacade, the view is laid out at a fixed size, and the
 * blocks drawnBlocks reports are compared by column and row.
 */
package life.dots.ui.main.calendar

import android.Manifest.permission.READ_CALENDAR
import life.dots.app
import life.dots.context
import life.dots.database.dao.DaoFacade
import life.dots.database.model.Task
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.onIo
import life.dots.registerCalendarProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class WeekViewTest {

  @Test
  fun eventsSpanTheirDaysWithinTheWeekAndAFullDayEndsInACountOfTheRest() {
    registerCalendarProvider()
    // Without READ_CALENDAR granted, no events would be read from the provider.
    shadowOf(app()).grantPermissions(READ_CALENDAR)
    // 1 June 2031 is a Sunday, so column 0 is Sunday and column 3 is Wednesday.
    val sunday = LocalDate.of(2031, 6, 1)
    fun noon(date: LocalDate) = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val calendar = insertCalendar("Travel")
    // Starts the Thursday before the week and ends Tuesday, so within the week it covers Sunday to
    // Tuesday, three days from column 0.
    insertEvent(calendar, "flight", noon(sunday.minusDays(3)), noon(sunday.plusDays(2)))
    // Friday to the next Monday: only Friday and Saturday, two days from column 5, fall in the
    // week.
    insertEvent(calendar, "fair", noon(sunday.plusDays(5)), noon(sunday.plusDays(8)))
    onIo {
      (1..8).forEach { n ->
        app().db.taskDao.insert(Task().apply { title = "job$n"; time = sunday.plusDays(3).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() })
      }
    }

    val week = WeekView(context()).apply {
      weekStartDate = sunday
      dataMap = DaoFacade(app().db).loadTaskList(app(), sunday, 0, 0).blockingFirst()
      // Below the date, 15 px stay for blocks: fewer than eight rows, whatever the font's height.
      layout(0, 0, 700, 51)
    }
    val drawn = drawnBlocks(week)
    assertEquals(listOf(Drawn("flight", 0, 0, 3)), drawn.filter { it.col == 0 })
    assertEquals(listOf(Drawn("fair", 5, 0, 2)), drawn.filter { it.col >= 4 })

    // Wednesday's eight jobs overflow: the last row that fits counts the jobs left unshown.
    val wednesday = drawn.filter { it.col == 3 }
    // The last block drawn on Wednesday is the "+n" count, not a job.
    val shown = wednesday.size - 1
    // For example, if four rows fit, job1 to job3 are drawn and then "+5".
    assertEquals((1..shown).map { "job$it" } + "+${8 - shown}", wednesday.map { it.title })
    assertEquals((0..shown).toList(), wednesday.map { it.row })
  }
}
