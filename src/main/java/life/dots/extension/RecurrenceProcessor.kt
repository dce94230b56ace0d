/*
 * Adapts RecurrenceProcessor to millisecond start times and Julian day ranges by building
 * android.text.format.Time values in the given zone, or in UTC when it is null.
 */
package life.dots.extension

import android.text.format.Time
import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet
import java.util.Calendar
import java.util.TimeZone

internal fun RecurrenceProcessor.getLastTime(time: Long, timeZone: String?, recur: RecurrenceSet): Long {
    val base = Time().apply {
        this.timezone = timeZone ?: "UTC"
        set(time)
    }
    return this.getLastOccurrence(base, recur)
}

internal fun RecurrenceProcessor.expand(time: Long, timeZone: String?, recur: RecurrenceSet, rangeStart: Int, rangeEnd: Int): LongArray {
    val dtstart = Time().apply {
        this.timezone = timeZone ?: "UTC"
        set(time)
    }
    // toMillis(true) tells Time to ignore its DST flag when converting.
    val dtstartMillis = dtstart.toMillis(true)
    val cal = Calendar.getInstance().apply {
        this.timeZone = TimeZone.getTimeZone(timeZone ?: "UTC")
    }
    cal.setJulianDay(rangeStart)
    // rangeStart and rangeEnd are Julian day numbers that become local midnights in the same zone;
    // the window is clamped so it never starts before dtstart.
    val start = when (cal.timeInMillis >= dtstartMillis) {
        true -> cal.timeInMillis
        else -> dtstartMillis
    }
    cal.setJulianDay(rangeEnd)
    // end is midnight at the start of the rangeEnd day in that zone.
    val end = cal.timeInMillis
    return this.expand(dtstart, recur, start, end)
}
