/*
 * Shows the app's preferences and keeps their summaries in step with stored values. Each bound
 * preference opens a dialog that writes to Settings, and that write comes back through
 * onSharedPreferenceChanged. There it rebinds the summary and, for the morning briefing, schedules
 * or cancels the alarm. The listener is active only between onCreateView and onDestroyView.
 */
package life.dots.ui.settings

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceFragmentCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import java.util.TimeZone
import life.dots.App
import life.dots.R
import life.dots.Settings
import life.dots.alarm.AlarmStateHandler
import life.dots.ui.editor.ReminderAdapter
import life.dots.ui.main.calendar.ReminderTime
import life.dots.ui.settings.calendar.SelectCalendarsActivity
import life.dots.util.DateTimeUtils

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var settings: Settings

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_settings)

        settings = App.get().settings

        bindMorningBriefing()
        bindDefaultTaskReminder()

        findPreference("select_calendars").onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(activity!!, SelectCalendarsActivity::class.java))
            return@OnPreferenceClickListener true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // settings is assigned in onCreatePreferences, which the library runs before this, so
        // prefs is usable here; the matching unregister is in onDestroyView.
        settings.prefs.registerOnSharedPreferenceChangeListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        settings.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    /**
     * Writes made by the dialogs below land here, so storing a value is what refreshes its summary
     * and alarm.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        when (key) {

            "morning_briefing_time" -> {
                bindMorningBriefing()

                // A null time means the briefing is disabled, so the alarm is cancelled instead of
                // rescheduled.
                val minuteOfDay = settings.morningBriefingTime
                if (minuteOfDay != null) {
                    AlarmStateHandler.scheduleMorningBriefing(activity!!, minuteOfDay)
                } else {
                    AlarmStateHandler.cancelMorningBriefing(activity!!)
                }
            }

            "default_reminder_time" -> bindDefaultTaskReminder()
        }
    }

    private fun bindMorningBriefing() {
        val preference = findPreference("morning_briefing_time")
        // The value is a minute of the day; for example 510 gives 8 hours and 30 minutes.
        val minutesOfDay = settings.morningBriefingTime

        if (minutesOfDay != null) {
            val hours = minutesOfDay / 60
            val minutes = minutesOfDay % 60

            // A cleared calendar in UTC holds just that time on the epoch day, so formatting it in
            // UTC shows the stored hour and minute with no device zone shift.
            val calendar = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("UTC")
                clear()
                set(Calendar.HOUR_OF_DAY, hours)
                set(Calendar.MINUTE, minutes)
            }

            preference.summary = DateTimeUtils.time(calendar.timeInMillis, "UTC")
        } else {
            preference.summary = getString(R.string.disabled)
        }

        // The listener is attached again on every rebind, replacing the previous one.
        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            showMorningBriefingDialog()
            return@OnPreferenceClickListener true
        }
    }

    private fun showMorningBriefingDialog() {
        // Splits the stored minute of day into picker fields, reusing initMinutes for the
        // remainder; 545 gives 9 and 5. With no time set, the picker opens at 9:00.
        var initMinutes = settings.morningBriefingTime

        var initHours: Int
        if (initMinutes != null) {
            initHours = initMinutes / 60
            initMinutes %= 60
        } else {
            initHours = 9
            initMinutes = 0
        }

        // The chosen time is stored as hours*60+minutes, so 7:15 becomes 435.
        val timePicker = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
            settings.morningBriefingTime = hours * 60 + minutes
        }, initHours, initMinutes, DateTimeUtils.use24Format())

        // The neutral button stores null, which cancels the alarm through the change listener.
        timePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.disable), { _, _ ->
            settings.morningBriefingTime = null
        })

        timePicker.show()
    }

    private fun bindDefaultTaskReminder() {
        val preference = findPreference("default_reminder_time")
        val minutesOfDay = settings.defaultReminderTime

        if (minutesOfDay != null) {
            // ReminderTime formats the stored minutes for the summary; null shows the
            // reminder_none string instead.
            val reminder = ReminderTime(minutesOfDay)
            preference.summary = reminder.toLabel(activity!!)
        } else {
            preference.summary = getString(R.string.reminder_none)
        }

        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            showReminderPicker()
            return@OnPreferenceClickListener true
        }
    }

    private fun showReminderPicker() {
        val adapter = ReminderAdapter(activity!!, false)
        // Picking a row stores the adapter item at that index, the neutral button clears the
        // default, and cancel leaves it unchanged.
        AlertDialog.Builder(activity!!, R.style.ThinAlertDialog)
                .setAdapter(adapter, { _, index -> settings.defaultReminderTime = adapter.getItem(index) })
                .setNeutralButton(R.string.reminder_none, { _, _ -> settings.defaultReminderTime = null })
                .setNegativeButton(R.string.cancel, null)
                .show()
    }
}
