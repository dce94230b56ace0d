/*
 * Keeps widget state in a private SharedPreferences file named "widgets": an enable flag for the
 * folder widget and one for the calendar widget, the chosen folder id, and the month the calendar
 * widget shows. Each setter writes with apply().
 */
package life.dots.widget

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import life.dots.database.model.Folder
import life.dots.di.qualifier.AppContextQualifier
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import org.threeten.bp.LocalDate

class WidgetSettings @Inject constructor(
    @AppContextQualifier
    context: Context,
) {
    companion object {
        const val KEY_FOLDER_WIDGET_ENABLED = "folder_widget_enabled"
        const val KEY_FOLDER_ID = "folder_id"
        const val KEY_CALENDAR_WIDGET_ENABLED = "calendar_widget_enabled"
        const val KEY_CALENDAR_DATE = "calendar_date"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("widgets", Context.MODE_PRIVATE)

    var folderWidgetEnabled: Boolean
        get() = prefs.getBoolean(KEY_FOLDER_WIDGET_ENABLED, false)
        set(value) { prefs.edit().putBoolean(KEY_FOLDER_WIDGET_ENABLED, value).apply() }

    /**
     * Reads fall back to Folder.ID_TODAY when no folder id has been stored.
     */
    var folderId: Long
        get() = prefs.getLong(KEY_FOLDER_ID, Folder.ID_TODAY)
        set(value) { prefs.edit().putLong(KEY_FOLDER_ID, value).apply() }

    var calendarWidgetEnabled: Boolean
        get() = prefs.getBoolean(KEY_CALENDAR_WIDGET_ENABLED, false)
        set(value) { prefs.edit().putBoolean(KEY_CALENDAR_WIDGET_ENABLED, value).apply() }

    /**
     * Stored as a Julian day Int. When the key is absent, a read gives the first of the current
     * month, worked out again at each read.
     */
    var calendarDate: LocalDate
        get() {
            val now = LocalDate.now().withDayOfMonth(1)
            return prefs.getInt(KEY_CALENDAR_DATE, now.toJulianDay()).localDateOf()
        }
        set(value) {
            val today = LocalDate.now()
            // Any date in the current month removes the key rather than storing it, so later reads
            // follow the real month as time passes. Other dates are stored with their own day of
            // month.
            if (value.year == today.year && value.month == today.month) {
                prefs.edit().remove(KEY_CALENDAR_DATE).apply()
            } else {
                prefs.edit().putInt(KEY_CALENDAR_DATE, value.toJulianDay()).apply()
            }
        }
}
