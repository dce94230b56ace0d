/*
 * Saves one calendar's visibility to the system calendar provider through the application's
 * content resolver.
 */
package life.dots.ui.settings.calendar

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract

import life.dots.App
import life.dots.database.DotsDatabase
import life.dots.ui.base.BaseViewModel

class SelectCalendarsViewModel (application: Application, db: DotsDatabase) : BaseViewModel(application, db) {

    fun updateCalendarVisible(calendarId : Long, visible: Boolean) {
        val app = getApplication<App>()
        val contentResolver = app.contentResolver

        // The row URI is the Calendars content URI with the id appended, so id 7 gives
        // `.../calendars/7`.
        val uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId)

        val values = ContentValues()
        values.put(CalendarContract.Calendars.VISIBLE, visible)

        // The selection is null because the URI already names one row. The call runs on the
        // calling thread, which is the main thread when it comes from a row tap, and the
        // updated-row count is ignored.
        contentResolver.update(uri,values,null,null)

    }
}
