/*
 * Exercises DaoFacade on top of the task, dot and days-until DAOs: completing a task, toggling a
 * dot, and building the task list for a month. Tasks are date-only, stored at midnight UTC three
 * days ago, with an optional daily rule and last day. Results are read back through the inbox list
 * and today's filled dot list, which tells whether a task was archived and which dots exist with
 * which status.
 */
package life.dots.database.dao

import android.Manifest
import life.dots.app
import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.onIo
import life.dots.registerCalendarProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class DaoFacadeTest {
  /**
   * A getter, so each use reads the database of the current application.
   */
  private val db get() = app().db
  private val today = LocalDate.now()

  /** A date-only task (midnight UTC, no zone), as the editor stores one. */
  private fun task(title: String, rule: String? = null, lastDay: LocalDate? = null) = Task().apply {
    this.title = title
    // Three days before today, so a daily task already has occurrences by today.
    time = today.minusDays(3).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    rrule = rule
    // The rule's last day at midnight UTC, or null when the task has no end.
    lastTime = lastDay?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
  }

  /**
   * Titles of tasks without a folder that still show in the inbox; archived tasks drop out of it.
   */
  private fun inbox() = db.taskDao.getListWithLastCheckedDayInInbox().blockingFirst().map { it.task.title }

  /**
   * Today's dots with their tasks attached.
   */
  private fun todayDots() = db.dotDao.getFilledList(today.toJulianDay()).blockingFirst()

  @Test
  fun completeTaskArchivesAOneOffTaskAndARecurringOneOnlyOnItsLastDay() {
    val oneOff = task("one-off")
    // Ends in two days, so completing it today must not archive it.
    val running = task("running", "FREQ=DAILY", today.plusDays(2))
    // Its last day is today, so completing it archives it like a one-off task.
    val ending = task("ending", "FREQ=DAILY", today)
    val tasks = listOf(oneOff, running, ending)
    onIo {
      tasks.forEach { it.id = db.taskDao.insert(it) }
      // The one-off task is already on today's list, so its dot is completed in place.
      db.dotDao.insert(today.toJulianDay(), oneOff.id!!, 1)
      tasks.forEach { DaoFacade(db).completeTask(it, today.toJulianDay()) }
    }

    // Only the task that runs past today stays in the inbox.
    assertEquals(listOf("running"), inbox())
    val dots = todayDots()
    assertEquals(setOf("one-off", "running", "ending"), dots.map { it.task!!.title }.toSet())
    // Three dots for three tasks: the one-off task's existing dot is completed, not duplicated.
    assertEquals(3, dots.size)
    assertTrue(dots.all { it.dot.status == Dot.Status.Completed })
    // Completing the still-running task changes its stored updatedAt.
    assertNotEquals(running.updatedAt, onIo { db.taskDao.get(running.id!!).blockingGet() }.updatedAt)
  }

  @Test
  fun completeTaskPutsANewDotOnTheDayItIsGiven() {
    // The stored day can lag behind the date until the user moves on to the new day.
    val yesterday = today.minusDays(1).toJulianDay()
    val late = task("late")
    onIo { late.id = db.taskDao.insert(late); DaoFacade(db).completeTask(late, yesterday) }
    // The new dot is on the given day, not on today's date.
    assertEquals(listOf("late"), onIo { db.dotDao.getFilledList(yesterday).blockingFirst() }.map { it.task!!.title })
  }

  @Test
  fun changeDotStatusTogglesTheDotAndUnarchivesItsTask() {
    val call = task("call")
    // Runs five more days, so it stays in the inbox when completed.
    val daily = task("daily", "FREQ=DAILY", today.plusDays(5))
    val dots = onIo {
      listOf(call, daily).map { t ->
        t.id = db.taskDao.insert(t)
        // Both dots get display order 0 and carry their task, which changeDotStatus reads.
        db.dotDao.insert(today.toJulianDay(), t.id!!, 0).also { it.task = t }
      }
    }

    onIo { dots.forEach { DaoFacade(db).changeDotStatus(it, Dot.Status.Completed) } }
    assertTrue(todayDots().all { it.dot.status == Dot.Status.Completed })
    // Completing the dot archived the one-off task, but not the daily one that still runs.
    assertEquals(listOf("daily"), inbox())

    onIo { DaoFacade(db).changeDotStatus(dots[0], Dot.Status.NeedsAction) }
    // Only the first dot changed; the daily task's dot stays completed.
    assertEquals(Dot.Status.NeedsAction, todayDots().single { it.task!!.title == "call" }.dot.status)
    // Moving the dot back to NeedsAction puts its archived task back in the inbox.
    assertEquals(setOf("call", "daily"), inbox().toSet())
  }

  @Test
  fun loadTaskListGivesAWeeklyTaskOnEachOfItsDaysADaysUntilAndADeviceEvent() {
    registerCalendarProvider()
    shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR)
    val may = { day: Int -> LocalDate.of(2019, 5, day) }
    // 10:00 on 20 May in the system zone; the event lasts 3,600,000 ms, one hour.
    val dentist = may(20).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    insertEvent(insertCalendar("Personal"), "dentist", dentist, dentist + 3_600_000)
    onIo {
      db.taskDao.insert(Task().apply {
        title = "gym"
        // Starts on 1 April 2019 midnight UTC, so its rule already runs through all of May.
        time = LocalDate.of(2019, 4, 1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        rrule = "FREQ=WEEKLY;BYDAY=MO,TH"
      })
      // A date-only one-off task on 10 May.
      db.taskDao.insert(Task().apply { title = "tax"; time = may(10).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() })
      db.daysUntilDao.insert(DaysUntil().apply { title = "trip"; day = may(25).toJulianDay() })
    }

    // The map is keyed by date, with a list of blocks for each day.
    val blocks = DaoFacade(db).loadTaskList(app(), may(15), 0, 0).blockingFirst()

    val gymDays = blocks.filterValues { list -> list.any { it.isRecurringTask && it.title == "gym" } }.keys.sorted()
    // Every Monday and Thursday of May 2019, from Thursday 2 May to Thursday 30 May, and no gym
    // day outside May.
    assertEquals(listOf(2, 6, 9, 13, 16, 20, 23, 27, 30).map(may), gymDays)
    assertEquals(listOf("tax"), blocks[may(10)]!!.filter { it.isTask }.map { it.title })
    assertEquals(listOf("trip"), blocks[may(25)]!!.filter { it.isDaysUntil }.map { it.title })
    assertEquals(listOf("dentist"), blocks[may(20)]!!.filter { it.isEvent }.map { it.title })
  }
}
