/*
 * Drives the preference screen. It sets the morning briefing time through the time picker and
 * checks the stored minutes and the alarm's local time. It then disables the briefing through the
 * neutral button and checks that the alarm is removed and the summary changed. The same pair of
 * steps is done for the default reminder list. Finally the calendars entry is checked to start
 * SelectCalendarsActivity.
 */
package life.dots.ui.settings

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.preference.PreferenceFragmentCompat
import life.dots.R
import life.dots.app
import life.dots.ui.settings.calendar.SelectCalendarsActivity
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

  @Test
  fun setsOrDisablesTheBriefingPicksTheDefaultReminderAndOpensCalendars() {
    val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    // The preference fragment is added under android.R.id.content after setup, so it is awaited
    // before the cast.
    waitUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) != null }
    val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    val settings = app().settings
    val alarms = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    val briefing = fragment.findPreference("morning_briefing_time")
    briefing.performClick()
    val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
    picker.updateTime(7, 30)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // 7:30 is stored as minutes after midnight: 7 * 60 + 30 = 450.
    assertEquals(7 * 60 + 30, settings.morningBriefingTime)
    // The alarm's trigger time, read in the default calendar, falls at 7:30 local time.
    val at = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
    assertEquals(7 to 30, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
    // Reopening the picker and pressing its neutral button clears the time, cancels every
    // scheduled alarm and shows the disabled summary.
    briefing.performClick()
    (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
    waitUntil { settings.morningBriefingTime == null }
    assertTrue(alarms.scheduledAlarms.isEmpty())
    assertEquals(activity.getString(R.string.disabled), briefing.summary)

    val reminder = fragment.findPreference("default_reminder_time")
    reminder.performClick()
    // Picking the item at index 2 of the reminder list stores 15.
    shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(2)
    assertEquals(15, settings.defaultReminderTime)
    // The neutral button of the reminder dialog clears the value, and the summary shows the
    // no-reminder text.
    reminder.performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
    waitUntil { settings.defaultReminderTime == null }
    assertEquals(activity.getString(R.string.reminder_none), reminder.summary)

    fragment.findPreference("select_calendars").performClick()
    assertEquals(SelectCalendarsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
  }
}
