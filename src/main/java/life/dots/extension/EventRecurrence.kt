/*
 * Turns a parsed recurrence rule into readable text, using string resources and the default
 * locale's short weekday names. toLabel builds a full phrase: a frequency wording chosen by freq
 * and by whether interval exceeds 1, filled with a day or date part, then optional until and count
 * suffixes. toShortLabel builds only that day or date part with the same logic and takes its
 * resources from App instead of a caller's context. Both return an empty string for frequencies
 * they do not handle.
 */
package life.dots.extension

import android.content.Context
import com.android.calendarcommon2.EventRecurrence
import java.text.DateFormatSymbols
import life.dots.App
import life.dots.R
import life.dots.util.DateTimeUtils
import org.threeten.bp.LocalDate

internal fun EventRecurrence.toLabel(context: Context?): String {
    // A null context gives an empty label rather than an error.
    val res = context?.resources ?: return ""

    var text: String = when (freq) {
        EventRecurrence.DAILY -> {
            // An interval of 1 or less uses the plain daily wording; an interval of 3 fills the
            // every-N-days string with 3.
            if (interval > 1) {
                res.getString(R.string.recurrence_custom_every_days, interval)
            } else {
                res.getString(R.string.recurrence_daily)
            }
        }
        EventRecurrence.WEEKLY -> {
            // shortWeekdays is indexed by Calendar day constants 1 (Sunday) to 7 (Saturday), which
            // day2CalendarDay supplies for each BYDAY value; index 0 is not used.
            val dayOfWeekSymbolList = DateFormatSymbols.getInstance().shortWeekdays
            val days = this.byday.map { dayOfWeekSymbolList[EventRecurrence.day2CalendarDay(it)] }
            val dayOfWeekLabel = days.joinToString(",")
            if (interval > 1) {
                res.getString(R.string.recurrence_custom_every_weeks, interval, dayOfWeekLabel)
            } else {
                res.getString(R.string.recurrence_weekly, dayOfWeekLabel)
            }
        }
        EventRecurrence.MONTHLY -> {
            val monthLabel: String = when {
                // A single month day of -1 stands for the last day of the month, so it gets its
                // own phrase instead of the number -1.
                bymonthdayCount == 1 && bymonthday[0] == -1 -> {
                    res.getString(R.string.recurrence_last_day_of_month)
                }
                bydayCount > 0 -> {
                    val dayOfWeekSymbolList = DateFormatSymbols.getInstance().shortWeekdays
                    val builder = StringBuilder()
                    for (i in 0 until bydayCount) {
                        if (builder.isNotEmpty()) builder.append(",")
                        // A zero bydayNum carries no position, so only the weekday name is
                        // written; a nonzero one, such as 2 in 2TU, is prefixed with its localized
                        // ordinal text and a space.
                        if (bydayNum[i] != 0) {
                            builder.append(bydayNum[i].ordinal())
                            builder.append(" ")
                        }
                        builder.append(dayOfWeekSymbolList[EventRecurrence.day2CalendarDay(
                            byday[i]
                        )])
                    }
                    builder.toString()
                }
                else -> bymonthday.map { it.toString() }.joinToString(",")
            }
            if (interval > 1) {
                res.getString(R.string.recurrence_custom_every_months, interval, monthLabel)
            } else {
                res.getString(R.string.recurrence_monthly, monthLabel)
            }
        }
        EventRecurrence.YEARLY -> {
            // Only the first BYMONTH and first BYMONTHDAY values are shown; if either list is
            // empty the date part is empty.
            val dateLabel = when (bymonthCount > 0 && bymonthdayCount > 0) {
                true -> {
                    // The year only builds a date to format without its year; a leap year lets
                    // 29 February through.
                    val year = 2000
                    // LocalDate.of throws DateTimeException when the pair is no real date, such as
                    // month 4 with day 31.
                    val date = LocalDate.of(year, bymonth[0],
                        bymonthday[0])
                    DateTimeUtils.short(date)
                }
                else -> ""
            }
            if (interval > 1) {
                res.getString(R.string.recurrence_custom_every_years, interval, dateLabel)
            } else {
                res.getString(R.string.recurrence_yearly, dateLabel)
            }
        }
        else -> ""
    }

    // With neither an end nor a count, the frequency phrase is returned unchanged.
    if (until == null && count == 0) return text
    val builder = StringBuilder()
    builder.append(text)
    // UNTIL is read as digits at its start: characters 0–3 as the year, 4–5 as the month and 6–7
    // as the day; values shorter than 8 characters add nothing.
    if (until != null && until.length >= 8) {
        builder.append("; ")
        builder.append(context.getString(R.string.recurrence_until_fmt,
            until.subSequence(0, 4),
            until.subSequence(4, 6),
            until.subSequence(6, 8)))
    }
    // Until and count can both be appended, each after its own "; " separator.
    if (count > 0) {
        builder.append("; ")
        builder.append(context.getString(R.string.recurrence_count_fmt, count))
    }
    text = builder.toString()

    return text
}

/**
 * Gives just the day or date part of toLabel with no frequency, interval, until or count wording,
 * e.g. a weekly rule on Monday and Wednesday yields the two short weekday names joined by a comma.
 */
internal fun EventRecurrence.toShortLabel(): String {
    return when (freq) {
        EventRecurrence.MONTHLY -> {
            when {
                bymonthdayCount == 1 && bymonthday[0] == -1 -> {
                    // No context is passed here, so resources come from App.get().
                    App.get().getString(R.string.recurrence_last_day_of_month)
                }
                bydayCount > 0 -> {
                    val dayOfWeekSymbolList = DateFormatSymbols.getInstance().shortWeekdays
                    val builder = StringBuilder()
                    for (i in 0 until bydayCount) {
                        if (builder.isNotEmpty()) builder.append(",")
                        if (bydayNum[i] != 0) {
                            builder.append(bydayNum[i].ordinal())
                            builder.append(" ")
                        }
                        builder.append(dayOfWeekSymbolList[EventRecurrence.day2CalendarDay(
                            byday[i]
                        )])
                    }
                    builder.toString()
                }
                else -> bymonthday.map { it.toString() }.joinToString(",")
            }
        }
        EventRecurrence.WEEKLY -> {
            val dayOfWeekSymbolList = DateFormatSymbols.getInstance().shortWeekdays
            val dayOfWeekLabel = this.byday.map { dayOfWeekSymbolList[EventRecurrence.day2CalendarDay(it)] }.joinToString(",")
            dayOfWeekLabel
        }
        EventRecurrence.YEARLY -> {
            val dateLabel = when (bymonthCount > 0 && bymonthdayCount > 0) {
                true -> {
                    // As in toLabel, a leap year lets 29 February through.
                    val year = 2000
                    val date = LocalDate.of(year, bymonth[0],
                        bymonthday[0])
                    DateTimeUtils.short(date)
                }
                else -> ""
            }
            dateLabel
        }
        // Daily rules have no day part, so they give the same empty string as unhandled
        // frequencies.
        EventRecurrence.DAILY -> ""
        else -> ""
    }
}
