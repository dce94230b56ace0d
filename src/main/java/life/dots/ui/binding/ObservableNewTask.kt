/*
 * Holds the draft fields of a new task as bindable properties. Each setter calls
 * `notifyPropertyChanged` with that property's id so bound views refresh. `toString` builds a
 * one-line summary of the current choices, with each part followed by a space. `toTask` turns the
 * same fields into a `Task`, and the times it stores depend on whether a time was chosen.
 */
package life.dots.ui.binding

import android.databinding.BaseObservable
import android.databinding.Bindable

import java.util.TimeZone

import kotlin.properties.Delegates

import life.dots.App
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.main.calendar.ReminderTime

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class ObservableNewTask : BaseObservable() {
    // Notification ids are the generated BR field ids of each property.
    @get:Bindable
    var priority: Task.Priority by Delegates.observable(Task.Priority.None) { _, _, _ -> notifyPropertyChanged(5) }
    @get:Bindable
    var folder: Folder? by Delegates.observable<Folder?>(null) { _, _, _ -> notifyPropertyChanged(2) }
    @get:Bindable
    var date: LocalDate? by Delegates.observable<LocalDate?>(null) { _, _, _ -> notifyPropertyChanged(1) }
    @get:Bindable
    var time: LocalTime? by Delegates.observable<LocalTime?>(null) { _, _, _ -> notifyPropertyChanged(4) }
    @get:Bindable
    var reminder: Int? by Delegates.observable<Int?>(null) { _, _, _ -> notifyPropertyChanged(3) }


    /**
     * Only priority, folder and time are reset; date and reminder keep their values.
     */
    fun clear() {
        priority = Task.Priority.None
        folder = null
        time = null
    }


    override fun toString(): String {
        val string = StringBuilder()

        // One "!" per unit of the priority's value, so a value of 2 writes "!! ".
        if (priority != Task.Priority.None) {
            string.append("!".repeat(priority.value))
            string.append(" ")
        }

        // Local copies of the delegated properties allow smart casts after the null checks.
        val folder = folder
        if (folder != null && !folder.isInbox()) {
            string.append(folder.name)
            string.append(" ")
        }

        val date = date
        if (date != null) {
            val timeInMilli = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // The year is dropped for dates in the current year.
            val flags = if (date.year == LocalDate.now().year) {
                android.text.format.DateUtils.FORMAT_ABBREV_MONTH or android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_NO_YEAR
            } else {
                android.text.format.DateUtils.FORMAT_ABBREV_MONTH or android.text.format.DateUtils.FORMAT_SHOW_DATE
            }

            // Today and tomorrow get relative wording at day granularity; other dates are
            // formatted in full.
            val dateTimeString = if (date == LocalDate.now() || date == LocalDate.now().plusDays(1)) {
                android.text.format.DateUtils.getRelativeTimeSpanString(timeInMilli, System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS, flags)
            } else {
                android.text.format.DateUtils.formatDateTime(App.get(), timeInMilli, flags)
            }

            string.append(dateTimeString)
            string.append(" ")
        }

        val time = time
        if (time != null) {
            string.append(time.toString())
        }

        val reminder = reminder
        if (reminder != null) {
            string.append(" \uD83D\uDD14")
            string.append(ReminderTime(reminder).toLabel(App.get()))
        }

        return string.toString()
    }

    fun toTask(): Task {
        val task = Task()

        val folderId = folder?.id
        // A null or negative folder id leaves the Task's default folder in place.
        if (folderId != null && folderId >= 0) {
            task.folderId = folderId
        }

        task.priority = priority

        val date = date
        val time = time
        // With both date and time, the task stores an instant in the device zone, keeps that
        // zone's id and copies the reminder. A time without a date is ignored.
        if (date != null && time != null) {
            val timeZone = TimeZone.getDefault()
            task.timeZone = timeZone.id
            task.time = ZonedDateTime.of(date, time, ZoneId.of(task.timeZone)).toInstant().toEpochMilli()
            task.reminder = reminder
        } else if (date != null) {
            // A date alone is stored as UTC midnight with no zone, and the reminder is dropped.
            // For example, 2 Jan 1970 gives 86400000.
            task.time = date.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
            task.timeZone = null
        }

        return task
    }

}
