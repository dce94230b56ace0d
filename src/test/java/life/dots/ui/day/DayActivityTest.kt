/*
 * Opens DayActivity for one day that holds a days-until entry, a calendar event, a recurring task
 * and a date-only task, with another task on the next day. It checks their order, that a blank
 * title adds nothing while a title adds a date-only task for that day, that tapping a task opens
 * the editor with its id, and that with no day in the intent it shows today. setUp registers the
 * calendar provider and grants read access so the event is listed.
 */
package life.dots.ui.day

import android.Manifest.permission.READ_CALENDAR
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.database.model.DaysUntil
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.onIo
import life.dots.registerCalendarProvider
import life.dots.ui.editor.TaskEditorActivity
import life.dots.util.DateTimeUtils
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class DayActivityTest {

  @Before
  fun setUp() {
    registerCalendarProvider()
    shadowOf(app()).grantPermissions(READ_CALENDAR)
  }

  /**
   * Titles of every adapter item in display order.
   */
  private fun DayActivity.titles(): List<String> {
    // The recycler is measured and laid out tall enough, so a view holder exists for each position
    // before it is read.
    binding.recycler.measure(0, 0)
    binding.recycler.layout(0, 0, 480, 2000)
    return (0 until adapter.itemCount).map {
      binding.recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
    }
  }

  @Test
  fun aDayListsItsItemsAddsATaskAndOpensOne() {
    // A fixed day in the future, away from today.
    val day = LocalDate.of(2031, 5, 14)
    val nine = day.atTime(9, 0).atZone(ZoneId.systemDefault())
    onIo {
      val db = app().db
      db.daysUntilDao.insert(DaysUntil().apply { title = "trip"; this.day = day.toJulianDay() })
      // Date-only, stored at midnight UTC of that day.
      db.taskDao.insert(Task().apply { title = "tax"; time = day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() })
      // On the next day, so it is not listed.
      db.taskDao.insert(Task().apply { title = "later"; time = nine.plusDays(1).toInstant().toEpochMilli(); timeZone = nine.zone.id })
      db.taskDao.insert(Task().apply {
        // Every second day from six days before: day - 6, - 4, - 2 and the day itself.
        title = "run"; time = nine.minusDays(6).toInstant().toEpochMilli(); timeZone = nine.zone.id; rrule = "FREQ=DAILY;INTERVAL=2"
      })
    }
    // A one-hour event at 09:00 on the day.
    insertEvent(insertCalendar("Work"), "review", nine.toInstant().toEpochMilli(), nine.plusHours(1).toInstant().toEpochMilli())

    val intent = Intent(context(), DayActivity::class.java).putExtra(DayActivity.EXTRA_DAY_NUMBER, day.toJulianDay())
    val activity = Robolectric.buildActivity(DayActivity::class.java, intent).setup().get()
    // Four items: trip, review, run and tax; the next day's task is left out.
    waitUntil { activity.adapter.itemCount == 4 }
    assertEquals(DateTimeUtils.medium(day), activity.supportActionBar!!.title)
    // The days-until entry first, then the event, the timed recurring task and the date-only task.
    assertEquals(listOf("trip", "review", "run", "tax"), activity.titles())

    // A blank title adds nothing; a title adds a task dated that day.
    val input = activity.binding.instantInput
    // Blank input sent with the keyboard action must add no task.
    input.text.setText("   ")
    input.text.onEditorAction(EditorInfo.IME_ACTION_SEND)
    input.text.setText("swim")
    // The send button adds the title as a task.
    input.send.performClick()
    // Five items show that only the titled input was added.
    waitUntil { activity.adapter.itemCount == 5 }
    assertEquals(listOf("trip", "review", "run", "tax", "swim"), activity.titles())
    val tasks = onIo { app().db.taskDao.getAll().blockingFirst() }
    // Four stored tasks: tax, later, run and swim.
    assertEquals(4, tasks.size)
    // The new task is date-only, at midnight UTC of the shown day.
    assertEquals(day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), tasks.single { it.title == "swim" }.time)

    // Position 2 is the recurring task run.
    activity.binding.recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
    val editor = shadowOf(activity).nextStartedActivity
    assertEquals(TaskEditorActivity::class.java.name, editor.component!!.className)
    assertEquals(tasks.single { it.title == "run" }.id, editor.getLongExtra(TaskEditorActivity.EXTRA_TASK_ID, -1))

    // Without EXTRA_DAY_NUMBER the activity shows today.
    val today = Robolectric.buildActivity(DayActivity::class.java).setup().get()
    waitUntil { today.supportActionBar!!.title == DateTimeUtils.medium(LocalDate.now()) }
  }
}
