/*
 * Holds editor helpers that other test files in this package share, and tests the task editor end
 * to end. openEditor stores a task before it starts the activity on it. click, pick and
 * latestDialog idle the main looper, because dialog buttons and list items post their work. The
 * tests pass the toolbar, every row, the note page and the folder popup, then press Done or
 * Delete. They check the stored task, and they check the AlarmManager shadow for the reminder
 * alarm.
 */
package life.dots.ui.editor

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE as POSITIVE
import android.os.Looper
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import life.dots.R
import life.dots.alarm.AlarmStateHandler
import life.dots.app
import life.dots.context
import life.dots.database.model.Task
import life.dots.onIo
import life.dots.ui.widget.ListPopupWindow
import life.dots.ui.widget.TaskEditorRowView
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/** Opens the editor on [task], stored first, once its title has loaded. */
internal fun openEditor(task: Task): TaskEditorActivity {
  // The insert returns the new id, and that id is set on the task before buildIntent reads it.
  task.id = onIo { app().db.taskDao.insert(task) }
  val editor = Robolectric.buildActivity(TaskEditorActivity::class.java,
      TaskEditorActivity.buildIntent(context(), task)).setup().get()
  waitUntil { editor.binding.title.text.toString() == task.title }
  return editor
}

internal fun <T> latestDialog(): T {
  // Showing a dialog can be posted, so pending main-thread work runs before the latest dialog is
  // read.
  shadowOf(Looper.getMainLooper()).idle()
  @Suppress("UNCHECKED_CAST")
  return ShadowDialog.getLatestDialog() as T
}

/** Clicks [view] and runs what the click posted (dialog buttons post their listeners). */
internal fun click(view: View) {
  view.performClick()
  shadowOf(Looper.getMainLooper()).idle()
}

internal fun pick(dialog: AlertDialog, position: Int) {
  // A null view is enough here, because the position and id drive the list's click listener.
  dialog.listView.performItemClick(null, position, position.toLong())
  shadowOf(Looper.getMainLooper()).idle()
}

internal fun TaskEditorActivity.row(id: Int): TaskEditorRowView = findViewById(id)

@RunWith(RobolectricTestRunner::class)
class TaskEditorActivityTest {

  // The getter returns a fresh shadow of the system AlarmManager on each access.
  private val alarms get() = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

  /** Opens the toolbar's folder list (Inbox, the folders, New) and clicks its row [position]. */
  private fun TaskEditorActivity.pickFolderRow(position: Int) {
    binding.customTitleArea.performClick()
    waitUntil { popupWindow?.isShowing == true }
    val folders = (popupWindow as ListPopupWindow).recyclerView
    // The popup's list is measured and laid out by hand, so view holders exist for the click
    // below.
    folders.measure(0, 0)
    folders.layout(0, 0, 500, 1000)
    folders.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
  }

  @Test
  fun editingEveryRowAndDoneStoresTheTaskAndArmsItsReminder() {
    // The insert returns the folder, whose id is compared with the task's folder below.
    val work = onIo { app().db.folderDao.insert(0xff00ff00.toInt(), "Work") }
    val editor = openEditor(Task().apply { title = "Old" })
    editor.binding.title.setText("  Run  ")

    editor.pickFolderRow(1)
    waitUntil { editor.binding.customTitle.text == "Work" }

    shadowOf(editor).clickMenuItem(R.id.action_priority)
    // Priority row 0 is stored as High.
    pick(latestDialog(), 0)

    click(editor.row(R.id.date))
    val day = LocalDate.now().plusDays(1)
    click(latestDialog<DatePickerDialog>().apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }.getButton(POSITIVE))
    click(editor.row(R.id.time))
    click(latestDialog<TimePickerDialog>().apply { updateTime(9, 30) }.getButton(POSITIVE))

    val recurrence = editor.row(R.id.recurrence)
    click(recurrence)
    val presets = latestDialog<AlertDialog>()
    // The last preset opens the custom dialog. The dialog is then set to daily, every 2 days,
    // ending after 3 times.
    pick(presets, presets.listView.adapter.count - 1)
    val custom = latestDialog<AlertDialog>()
    custom.findViewById<Spinner>(R.id.freq)!!.setSelection(0)
    custom.findViewById<EditText>(R.id.interval)!!.setText("2")
    custom.findViewById<RadioButton>(R.id.end_times)!!.isChecked = true
    custom.findViewById<EditText>(R.id.times)!!.setText("3")
    click(custom.getButton(POSITIVE))
    waitUntil { recurrence.text.toString() == "Every 2 days; 3 times" }

    click(editor.row(R.id.reminder))
    // Reminder row 2 is stored as 10 minutes, as the assertions below show.
    pick(latestDialog(), 2)

    // Page 1 of the container holds the note, and its views exist only once that page is created.
    editor.binding.container.currentItem = 1
    waitUntil { editor.findViewById<View>(R.id.editable) != null }
    editor.findViewById<CompoundButton>(R.id.editable).isChecked = true
    editor.findViewById<EditText>(R.id.editable_note).setText("Ten laps")

    shadowOf(editor).clickMenuItem(R.id.action_done)
    waitUntil { editor.isFinishing }
    val task = onIo { app().db.taskDao.getAll().blockingFirst() }.single()
    val time = LocalDateTime.of(day, LocalTime.of(9, 30)).atZone(ZoneId.systemDefault())
    assertEquals("Run", task.title)
    assertEquals(work.id, task.folderId)
    assertEquals(Task.Priority.High, task.priority)
    assertEquals(time.toInstant().toEpochMilli(), task.time)
    assertEquals(ZoneId.systemDefault().id, task.timeZone)
    assertEquals("FREQ=DAILY;COUNT=3;INTERVAL=2", task.rrule)
    // Three occurrences two days apart fall on days 0, 2 and 4, so the last is the start time plus
    // four days.
    assertEquals(time.plusDays(4).toInstant().toEpochMilli(), task.lastTime)
    assertEquals(10, task.reminder)
    assertEquals("Ten laps", task.note)
    // The alarm is set 10 minutes before the task time, matching the stored reminder.
    assertEquals(time.minusMinutes(10).toInstant().toEpochMilli(), alarms.nextScheduledAlarm!!.triggerAtTime)
  }

  @Test
  fun doneKeepsTheTimeOfATaskSavedInAnotherZone() {
    // Seconds and nanos are dropped so that the saved instant matches the minute-precision
    // pickers. The zone differs from the system one, so re-saving must keep the same instant.
    val saved = LocalDateTime.now().plusDays(2).withSecond(0).withNano(0).atZone(ZoneId.of("Asia/Kathmandu"))
    val editor = openEditor(Task().apply { title = "Call"; time = saved.toInstant().toEpochMilli(); timeZone = saved.zone.id })
    shadowOf(editor).clickMenuItem(R.id.action_done)
    waitUntil { editor.isFinishing }
    assertEquals(saved.toInstant().toEpochMilli(), onIo { app().db.taskDao.getAll().blockingFirst() }.single().time)
  }

  @Test
  fun deleteRemovesTheTaskAndItsReminder() {
    val soon = LocalDateTime.now().plusDays(2).atZone(ZoneId.systemDefault())
    val task = Task().apply {
      title = "Call"; time = soon.toInstant().toEpochMilli(); timeZone = soon.zone.id; reminder = 5
    }
    val editor = openEditor(task)
    // The reminder is armed directly, so the test knows an alarm exists for the delete to cancel.
    AlarmStateHandler.scheduleReminder(app(), task)
    assertEquals(1, alarms.scheduledAlarms.size)

    shadowOf(editor).clickMenuItem(R.id.action_delete)
    click(latestDialog<AlertDialog>().getButton(POSITIVE))
    waitUntil { editor.isFinishing }
    assertTrue(onIo { app().db.taskDao.getAll().blockingFirst() }.isEmpty())
    assertTrue(alarms.scheduledAlarms.isEmpty())
  }

  @Test
  fun aNotedTaskOpensOnItsNoteToReadAndANewFolderBecomesItsFolder() {
    val editor = openEditor(Task().apply { title = "Read"; note = "Ten laps" })
    // A task with a note opens on the note page, not on page 0.
    assertEquals(1, editor.binding.container.currentItem)
    val reading = editor.findViewById<TextView>(R.id.read_only_note)
    val editing = editor.findViewById<EditText>(R.id.editable_note)
    waitUntil { reading.text.toString() == "Ten laps" }
    assertEquals(listOf(View.VISIBLE, View.GONE), listOf(reading.visibility, editing.visibility))
    editor.findViewById<CompoundButton>(R.id.editable).toggle()
    // Editable mode hides the reading view as INVISIBLE rather than GONE.
    assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(reading.visibility, editing.visibility))

    // With no folders stored, row 1 follows Inbox and is the New entry, which opens the folder
    // sheet.
    editor.pickFolderRow(1)
    val sheet = latestDialog<BottomSheetDialog>()
    sheet.findViewById<EditText>(R.id.name)!!.setText("Home")
    click(sheet.findViewById<View>(R.id.ok)!!)
    waitUntil { editor.binding.customTitle.text == "Home" }
    shadowOf(editor).clickMenuItem(R.id.action_done)
    waitUntil { editor.isFinishing }
    val home = onIo { app().db.folderDao.getAll().blockingFirst() }.single()
    assertEquals("Home", home.name)
    assertEquals(home.id, onIo { app().db.taskDao.getAll().blockingFirst() }.single().folderId)
  }
}
