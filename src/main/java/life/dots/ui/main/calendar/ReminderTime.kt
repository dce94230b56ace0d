/*
 * Splits a reminder offset given in minutes into weeks, days, hours and minutes, and turns those
 * parts into a localized label. The parts are fixed in the constructor, and toLabel only reads
 * them, so the label always matches the minutes passed in.
 */
package life.dots.ui.main.calendar

import android.content.Context
import java.util.concurrent.TimeUnit
import life.dots.R

class ReminderTime {

    val minute: Int

    val hour: Int

    val day: Int

    val week: Int

    // source is a duration in minutes
    constructor(source: Int) {
        // A Long is used because TimeUnit.toMinutes returns Long.
        var value = source.toLong()
        // The value is split from the largest unit down, keeping the remainder each time. For
        // example, 1500 gives week 0 and day 1 (1440), leaving 60, which gives hour 1 and minute
        // 0.
        week = (value / TimeUnit.DAYS.toMinutes(7)).toInt()
        value %= TimeUnit.DAYS.toMinutes(7)
        day = (value / TimeUnit.DAYS.toMinutes(1)).toInt()
        value %= TimeUnit.DAYS.toMinutes(1)
        hour = (value / TimeUnit.HOURS.toMinutes(1)).toInt()
        minute = (value % TimeUnit.HOURS.toMinutes(1)).toInt()
    }

    fun toLabel(context: Context): String {
        val res = context.resources
        // An offset of zero gets its own "on time" string instead of a "before" phrase.
        if (week == 0 && day == 0 && hour == 0 && minute == 0) {
            return res.getString(R.string.reminder_on_time)
        }

        val sb = StringBuilder()
        // Only non-zero parts are added, from largest to smallest, with single spaces between
        // them. The joined text is then put into reminder_before_fmt; for 1500 this is the hour
        // and day plurals only.
        if (week > 0) {
            sb.append(res.getQuantityString(R.plurals.week_fmt, week, week))
        }

        if (day > 0) {
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append(res.getQuantityString(R.plurals.day_fmt, day, day))
        }

        if (hour > 0) {
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append(res.getQuantityString(R.plurals.hour_fmt, hour, hour))
        }

        if (minute > 0) {
            if (sb.isNotEmpty()) {
                sb.append(" ")
            }
            sb.append(res.getQuantityString(R.plurals.min_fmt, minute, minute))
        }

        return context.getString(R.string.reminder_before_fmt, sb)
    }
}
