/*
 * Checks the date, time, recurrence and reminder rows of the task editor, and the recurrence rules
 * they store. The helpers below open dialogs by clicking rows and read each row's text back. The
 * shared click, pick and latestDialog helpers idle the main looper, so each dialog exists before
 * it is read. The first test checks the order in which rows depend on one another. The second
 * checks the preset list that follows the chosen date. The third fills the custom recurrence
 * dialog and compares the rule string and the row label it produces.
 */
package life.dots.ui.editor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE as POSITIVE
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import life.dots.R
import life.dots.app
import life.dots.database.model.Task
import life.dots.onIo
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class DateFragmentTest {

  /**
   * The time is that date's midnight in UTC, which gives the editor a stored date to build presets
   * from.
   */
  private fun dated(date: LocalDate) = Task().apply {
    title = "Plan"
    time = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
  }

  /**
   * An empty row has null text, and it reads as "" so lists of row labels can be compared
   * directly.
   */
  private fun TaskEditorActivity.text(id: Int) = row(id).text?.toString() ?: ""

  private fun TaskEditorActivity.clear(id: Int) {
    val delete = row(id).findViewById<View>(R.id.delete)
    // The delete button shows only on a row that holds a value, so clearing an empty row fails
    // here.
    assertEquals(View.VISIBLE, delete.visibility)
    click(delete)
  }

  /** Opens the recurrence list and returns its rows' labels. */
  private fun TaskEditorActivity.presets(): List<String> {
    click(row(R.id.recurrence))
    val list = latestDialog<AlertDialog>().listView
    return (0 until list.adapter.count).map {
      // Each label comes from the adapter's view for its position, read through the standard text1
      // id.
      list.adapter.getView(it, null, list).findViewById<TextView>(android.R.id.text1).text.toString()
    }
  }

  /** Fills the custom recurrence dialog with [fill] and returns the rule and the row's label. */
  private fun TaskEditorActivity.custom(fill: AlertDialog.() -> Unit): Pair<String, String> {
    click(row(R.id.recurrence))
    val presets = latestDialog<AlertDialog>()
    // The last preset is always the custom entry, so its index is the adapter count minus one.
    pick(presets, presets.listView.adapter.count - 1)
    val dialog = latestDialog<AlertDialog>()
    dialog.fill()
    click(dialog.getButton(POSITIVE))
    // The rule is read from the view model's recurrence, and the label from the row, after the
    // positive button's listener has run.
    return viewModel.recurrence.value!!.get().toString() to text(R.id.recurrence)
  }

  @Test
  fun timeRecurrenceAndReminderNeedTheirRowsAboveAndClearingClearsWhatDependsOnIt() {
    val editor = openEditor(Task().apply { title = "Plan" })
    click(editor.row(R.id.time))
    assertEquals("Set a date first", ShadowToast.getTextOfLatestToast())
    // Without the reset, the next assertion could match the toast left by the time row.
    ShadowToast.reset()
    click(editor.row(R.id.recurrence))
    assertEquals("Set a date first", ShadowToast.getTextOfLatestToast())

    click(editor.row(R.id.date))
    // DatePicker months count from zero, so 2 is March.
    click(latestDialog<DatePickerDialog>().apply { updateDate(2031, 2, 3) }.getButton(POSITIVE))
    click(editor.row(R.id.reminder))
    assertEquals("Set a time first", ShadowToast.getTextOfLatestToast())

    click(editor.row(R.id.time))
    click(latestDialog<TimePickerDialog>().apply { updateTime(8, 0) }.getButton(POSITIVE))
    click(editor.row(R.id.recurrence))
    // Position 0 is the daily preset, and position 0 of the reminder list is "On time".
    pick(latestDialog(), 0)
    click(editor.row(R.id.reminder))
    pick(latestDialog(), 0)
    assertEquals("On time", editor.text(R.id.reminder))

    // Clearing the time drops its zone and the reminder; the date and the recurrence stay.
    editor.clear(R.id.time)
    assertEquals(listOf("", "Every day", ""), listOf(R.id.time, R.id.recurrence, R.id.reminder).map { editor.text(it) })
    // A cleared time also empties the view model's time zone.
    assertFalse(editor.viewModel.timeZone.value!!.isPresent)

    // Picking another date drops the recurrence, which was tied to the old one.
    click(editor.row(R.id.date))
    click(latestDialog<DatePickerDialog>().apply { updateDate(2031, 2, 4) }.getButton(POSITIVE))
    assertEquals("", editor.text(R.id.recurrence))

    click(editor.row(R.id.time))
    click(latestDialog<TimePickerDialog>().apply { updateTime(12, 0) }.getButton(POSITIVE))
    click(editor.row(R.id.recurrence))
    pick(latestDialog(), 1)
    click(editor.row(R.id.reminder))
    pick(latestDialog(), 1)
    // Clearing the date clears every row below it.
    editor.clear(R.id.date)
    assertEquals(listOf("", "", "", ""), listOf(R.id.date, R.id.time, R.id.recurrence, R.id.reminder).map { editor.text(it) })

    shadowOf(editor).clickMenuItem(R.id.action_done)
    waitUntil { editor.isFinishing }
    val task = onIo { app().db.taskDao.getAll().blockingFirst() }.single()
    // Clearing the date emptied every dependent field, so all five stored columns are null.
    assertEquals(listOf(null, null, null, null, null), listOf(task.time, task.timeZone, task.rrule, task.lastTime, task.reminder))
  }

  @Test
  fun presetsFollowTheDateAndLabelTheRuleTheyStore() {
    // 29 February 2028, a Tuesday and the last day of its month.
    val editor = openEditor(dated(LocalDate.of(2028, 2, 29)))
    val labels = editor.presets()
    assertEquals(listOf("Every day", "Every week on Tue", "Every month on 29", "Every month on the last day",
        "Every year on February 29", "Custom…"), labels)
    // The custom entry is left out because it opens a dialog rather than storing a rule.
    val rules = (0 until labels.size - 1).map {
      click(editor.row(R.id.recurrence))
      pick(latestDialog(), it)
      assertEquals(labels[it], editor.text(R.id.recurrence))
      editor.viewModel.recurrence.value!!.get().toString()
    }
    // The last-day preset is stored as BYMONTHDAY=-1, and the yearly one pairs the month day with
    // BYMONTH=2.
    assertEquals(listOf("FREQ=DAILY", "FREQ=WEEKLY;BYDAY=TU", "FREQ=MONTHLY;BYMONTHDAY=29", "FREQ=MONTHLY;BYMONTHDAY=-1",
        "FREQ=YEARLY;BYMONTHDAY=29;BYMONTH=2"), rules)

    // Mid-month there is no last-day preset.
    editor.viewModel.setDate(LocalDate.of(2028, 3, 15))
    assertEquals(listOf("Every day", "Every week on Wed", "Every month on 15", "Every year on March 15", "Custom…"),
        editor.presets())
  }

  @Test
  fun eachCustomChoiceGivesItsRuleAndLabel() {
    // Wednesday 14 April 2021, the second Wednesday of April.
    val editor = openEditor(dated(LocalDate.of(2021, 4, 14)))
    fun AlertDialog.set(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    fun AlertDialog.check(id: Int) { findViewById<RadioButton>(id)!!.isChecked = true }
    fun AlertDialog.freq(position: Int) = findViewById<Spinner>(R.id.freq)!!.setSelection(position)
    // Child index 1 is Monday and index 3 is Wednesday, as the labels below show.
    fun AlertDialog.toggle(day: Int) = (findViewById<ViewGroup>(R.id.dow)!!.getChildAt(day) as ToggleButton).toggle()

    assertEquals("FREQ=DAILY;INTERVAL=3" to "Every 3 days", editor.custom { freq(0); set(R.id.interval, "3") })
    // A blank interval is 0, which the rule leaves out.
    assertEquals("FREQ=DAILY" to "Every day", editor.custom { freq(0); set(R.id.interval, "") })
    // No freq call leaves the dialog on weekly. Wednesday starts on from the date, so toggling
    // Monday gives MO,WE.
    assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE" to "Every 2 weeks on Mon,Wed",
        editor.custom { set(R.id.interval, "2"); toggle(1) })
    // With every weekday off, the date's own weekday is taken.
    assertEquals("FREQ=WEEKLY;BYDAY=WE" to "Every week on Wed", editor.custom { toggle(3) })
    // freq(2) is monthly. The end date typed as 2021-12-31 is stored as UNTIL=20211231.
    assertEquals("FREQ=MONTHLY;UNTIL=20211231;BYMONTHDAY=14" to "Every month on 14; until 2021-12-31",
        editor.custom { freq(2); check(R.id.end_until); findViewById<TextView>(R.id.until_date)!!.text = "2021-12-31" })
    // Monthly option 1 picks the weekday by its place in the month: the 14th is the second
    // Wednesday, so it gives 2WE.
    assertEquals("FREQ=MONTHLY;COUNT=6;BYDAY=2WE" to "Every month on 2nd Wed; 6 times",
        editor.custom { freq(2); findViewById<Spinner>(R.id.monthly_option)!!.setSelection(1); check(R.id.end_times); set(R.id.times, "6") })
    assertEquals("FREQ=YEARLY;INTERVAL=2;BYMONTHDAY=14;BYMONTH=4" to "Every 2 years on April 14",
        editor.custom { freq(3); set(R.id.interval, "2") })
  }
}
