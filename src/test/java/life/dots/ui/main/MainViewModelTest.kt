/*
 * Drives MainViewModel directly against the app database. Several tasks are added through the
 * shared newTask draft, whose date and time carry over from one addTask call to the next. The test
 * then checks which tasks are stored, which get dots, and the order of those dots.
 */
package life.dots.ui.main

import life.dots.app
import life.dots.extension.toJulianDay
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

  @Test
  fun aTaskDatedOnTheStoredDayGetsTheNextDotAndLosesAZonelessTime() {
    // The stored day is two days ahead, so a dot landing on it shows the day came from the
    // settings and not from the current date.
    val day = LocalDate.now().plusDays(2)
    app().settings.day = day.toJulianDay()
    val viewModel = MainViewModel(app(), app().db)

    viewModel.newTask.date = day
    viewModel.addTask("Dated")
    viewModel.newTask.time = LocalTime.of(23, 59)
    viewModel.addTask("Timed")
    viewModel.newTask.date = null
    viewModel.addTask("Undated")
    // A blank title stores nothing, which is why the wait expects exactly three tasks.
    viewModel.addTask(" ")

    waitUntil { inDb { taskDao.getAll().blockingFirst() }.size == 3 }
    val tasks = inDb { taskDao.getAll().blockingFirst() }.associateBy { it.title }
    assertNull(tasks["Dated"]!!.time)
    assertNotNull(tasks["Timed"]!!.timeZone)
    val dots = inDb { dotDao.getAll().blockingFirst() }.sortedBy { it.displayOrder }
    assertEquals(listOf(tasks["Dated"]!!.id, tasks["Timed"]!!.id), dots.map { it.taskId })
    assertEquals(setOf(day.toJulianDay()), dots.map { it.day }.toSet())
    // The second dot is appended directly after the first in display order.
    assertEquals(dots[0].displayOrder + 1, dots[1].displayOrder)
  }
}
