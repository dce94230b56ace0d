/*
 * Queries the Android calendar provider's Instances table for a span of Julian days and turns each
 * row into an Event. getList wraps the whole query in a Flowable that runs it on the io scheduler
 * once subscribed. read maps the current cursor row through the three nullable-column helpers,
 * which look up columns by name among those in PROJECTION.
 */
package life.dots.calendar

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import android.support.v4.content.ContextCompat

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * Reads event instances from the calendars the user left visible.
 */
class EventDao {

    /**
     * Emits one list of the instances that touch startDay to endDay, both Julian days included,
     * and completes. Without the READ_CALENDAR permission the list is empty.
     */
    fun getList(context: Context, startDay: Int, endDay: Int): Flowable<List<Event>> {
        // fromCallable defers the permission check and the query to each subscription, so a
        // permission granted later takes effect on the next subscribe.
        return Flowable.fromCallable {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                return@fromCallable emptyList<Event>()
            }

            // The by-day URI takes the first and last day as two path segments, in that order.
            // With startDay 2458000 and endDay 2458006, the path ends in /2458000/2458006.
            val builder = Instances.CONTENT_BY_DAY_URI.buildUpon()
            ContentUris.appendId(builder, startDay.toLong())
            ContentUris.appendId(builder, endDay.toLong())

            // A null cursor from the resolver also yields an empty list rather than an error.
            val cursor = context.contentResolver.query(builder.build(), PROJECTION,
                    "${Instances.VISIBLE} = ?", arrayOf("1"), "${Instances.BEGIN} ASC")
                    ?: return@fromCallable emptyList<Event>()

            val list = ArrayList<Event>()
            // use closes the cursor even when read throws. The error then reaches the subscriber
            // through onError.
            cursor.use {
                while (it.moveToNext()) list.add(read(it))
            }
            list
        }.subscribeOn(Schedulers.io())
    }

    private fun read(cursor: Cursor): Event {
        val eventId = cursor.getLong(cursor.getColumnIndexOrThrow(Instances.EVENT_ID))
        // eventId is read once because it serves both as id and as the fallback sync id: a row
        // with a NULL sync id and event 42 gets syncId "42", so syncId is never null here.
        return Event(
                id = eventId,
                title = cursor.getStringOrNull(Instances.TITLE),
                description = cursor.getStringOrNull(Instances.DESCRIPTION),
                color = cursor.getIntOrNull(Instances.DISPLAY_COLOR),
                allDay = cursor.getInt(cursor.getColumnIndexOrThrow(Instances.ALL_DAY)) != 0,
                startMillis = cursor.getLong(cursor.getColumnIndexOrThrow(Instances.BEGIN)),
                endMillis = cursor.getLongOrNull(Instances.END),
                startDay = cursor.getInt(cursor.getColumnIndexOrThrow(Instances.START_DAY)),
                endDay = cursor.getInt(cursor.getColumnIndexOrThrow(Instances.END_DAY)),
                syncId = cursor.getStringOrNull(Events._SYNC_ID) ?: eventId.toString()
        )
    }

    /**
     * getColumnIndexOrThrow throws if the column is missing from PROJECTION. The isNull check
     * returns null instead of whatever getString, getInt or getLong would give for a NULL cell.
     */
    private fun Cursor.getStringOrNull(column: String): String? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getString(index)
    }

    private fun Cursor.getIntOrNull(column: String): Int? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getInt(index)
    }

    private fun Cursor.getLongOrNull(column: String): Long? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getLong(index)
    }

    companion object {
        /**
         * Every column that read looks up must be listed here; otherwise getColumnIndexOrThrow
         * throws on the first row.
         */
        private val PROJECTION = arrayOf(
                Instances.EVENT_ID,
                Instances.TITLE,
                Instances.DESCRIPTION,
                Instances.DISPLAY_COLOR,
                Instances.ALL_DAY,
                Instances.BEGIN,
                Instances.END,
                Instances.START_DAY,
                Instances.END_DAY,
                Events._SYNC_ID
        )
    }
}
