/*
 * Opens BlockChartActivity with two tasks dated last year, one done and one not, and checks the
 * year spinner, the chart's data for each chosen year, and that the view model's day map is
 * observed only while the activity is started.
 */
package life.dots.ui.blockchart

import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertTask
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class BlockChartActivityTest {

  @Test
  fun theChartDrawsTheYearChosenInTheSpinner() {
    val thisYear = LocalDate.now().year
    // 5 March of last year, as a Julian day.
    val lastYearDay = LocalDate.of(thisYear - 1, 3, 5).toJulianDay()
    insertTask(Task().apply { title = "Read" }, lastYearDay, Dot.Status.Completed)
    // Inserted without a status, so it counts as not done.
    insertTask(Task().apply { title = "Run" }, lastYearDay)

    val controller = Robolectric.buildActivity(BlockChartActivity::class.java).setup()
    val chart = controller.get()
    val spinner = chart.binding.spinner
    waitUntil { spinner.adapter != null }
    // The spinner lists last year, the year with dots, then this year.
    assertEquals(listOf(thisYear - 1, thisYear), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })

    // Last year is chosen first, and its day holds the two dots.
    waitUntil { chart.binding.chart.year == thisYear - 1 && chart.binding.chart.getData() != null }
    // One of two dots done gives a rate of 0.5.
    assertEquals(0.5f, chart.binding.chart.getData()!![lastYearDay]!!.achievementRate)
    // Position 1 is this year, which has no dots, so the data map is empty.
    spinner.setSelection(1)
    waitUntil { chart.binding.chart.year == thisYear && chart.binding.chart.getData()!!.isEmpty() }

    // The chart listens for sums only while started.
    controller.stop()
    // Stopping removes the chart's observer from dayMap.
    assertFalse(chart.viewModel.dayMap.hasObservers())
    controller.start()
    assertTrue(chart.viewModel.dayMap.hasObservers())
  }
}
