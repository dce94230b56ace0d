/*
 * Drives BlockChartViewModel directly: dots are inserted in 2020 and on the days just outside it,
 * a year is pushed into year, and dayMap is read once it holds only that year's days. Each day's
 * sum has its total, completed count and rate.
 */
package life.dots.ui.blockchart

import life.dots.app
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertTask
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class BlockChartViewModelTest {

  /**
   * Each dot gets a new empty task.
   */
  private fun dot(date: LocalDate, status: Dot.Status) = insertTask(Task(), date.toJulianDay(), status)

  @Test
  fun theChosenYearsDaysSumTheirDotsAndRateTheDoneOnes() {
    val first = LocalDate.of(2020, 1, 1)
    val last = LocalDate.of(2020, 12, 31)
    dot(first, Dot.Status.Completed)
    dot(first, Dot.Status.Completed)
    dot(first, Dot.Status.NeedsAction)
    dot(first, Dot.Status.NeedsAction)
    dot(last, Dot.Status.NeedsAction)
    // One day before 2020 and one after, to check the year's bounds.
    dot(LocalDate.of(2019, 12, 31), Dot.Status.Completed)
    dot(LocalDate.of(2021, 1, 1), Dot.Status.Completed)

    val viewModel = BlockChartViewModel(app(), app().db)
    // Started before any year is pushed, so the year changes are seen.
    viewModel.onStart()
    // Waits until all keys in dayMap fall in the chosen year, so a previous year's map is not
    // read.
    val sums = { year: Int ->
      viewModel.year.onNext(year)
      waitUntil { viewModel.dayMap.value?.keys?.all { LocalDate.of(year, 1, 1).toJulianDay() <= it && it <= LocalDate.of(year, 12, 31).toJulianDay() } == true }
      viewModel.dayMap.value!!.values.sortedBy { it.day }.map { listOf(it.day, it.total, it.completed, it.achievementRate) }
    }

    // First day: four dots, two completed, rate 2 / 4 = 0.5; last day: one pending dot, rate 0.
    val year2020 = listOf(listOf(first.toJulianDay(), 4, 2, 0.5f), listOf(last.toJulianDay(), 1, 0, 0f))
    assertEquals(year2020, sums(2020))
    assertEquals(listOf(listOf(LocalDate.of(2021, 1, 1).toJulianDay(), 1, 1, 1f)), sums(2021))
    // Going back to 2020 gives the same sums again.
    assertEquals(year2020, sums(2020))
  }
}
