/*
 * Turns dates and epoch-millisecond times into localized strings through Android's DateUtils.
 * LocalDate values are first moved to start of day in a zone to give a millisecond instant. Most
 * methods use the application context from App.get(). The range-based methods pass the same
 * instant as start and end to format a single moment in a chosen zone, and they return null when
 * the time is null.
 */
package life.dots.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_NO_MONTH_DAY
import android.text.format.DateUtils.FORMAT_NO_YEAR
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.text.format.DateUtils.FORMAT_SHOW_TIME
import android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
import life.dots.App
import life.dots.extension.localDateOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import java.util.Formatter

class DateTimeUtils {
    companion object {
        /**
         * The day number becomes a date through localDateOf, which is then formatted at local
         * midnight without a year.
         */
        fun logbookTime(dayNumber : Int) : String {
            val instant = localDateOf(dayNumber).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return StringBuilder(DateUtils.formatDateTime(App.get(), instant, FORMAT_SHOW_DATE or FORMAT_NO_YEAR)).toString()
        }

        fun medium(date : LocalDate) : String {
            // The year is shown only for dates outside the current year, so a date this year
            // prints without one.
            val format = if (date.year == LocalDate.now().year) (FORMAT_SHOW_DATE or FORMAT_NO_YEAR)
            else FORMAT_SHOW_DATE
            val instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return DateUtils.formatDateTime(App.get(), instant, format)
        }
        fun short(date : LocalDate) : String {
            val instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return DateUtils.formatDateTime(App.get(), instant, FORMAT_SHOW_DATE or FORMAT_NO_YEAR)
        }

        fun date(date: LocalDate?, zoneId: String = "UTC") : String? {
            if (date == null) return null
            // Midnight is taken in the same zone the text is formatted in, so the printed day
            // matches the date given even when that zone is not the device's.
            val instant = date.atStartOfDay(ZoneId.of(zoneId)).toInstant().toEpochMilli()
            return DateUtils.formatDateRange(App.get(), Formatter(), instant, instant,
                    FORMAT_SHOW_DATE or FORMAT_SHOW_WEEKDAY, zoneId).toString()
        }

        /**
         * A null zoneId makes DateUtils format in the device's default zone.
         */
        fun date(time : Long?, zoneId: String? = "UTC") : String? {
            if (time == null) return null
            return DateUtils.formatDateRange(App.get(), Formatter(), time, time,
                    FORMAT_SHOW_DATE, zoneId).toString()
        }

        fun datetime(time : Long?, zoneId: String? = null) : String? {
            if (time == null) return null
            return DateUtils.formatDateRange(App.get(), Formatter(), time, time,
                    FORMAT_SHOW_TIME or FORMAT_SHOW_DATE, zoneId).toString()
        }

        fun datetime(startTime : Long?, endTime : Long?, zoneId: String? = null) : String? {
            if (startTime == null) return null
            // A missing end falls back to the start, which turns the range into a single date and
            // time.
            return DateUtils.formatDateRange(App.get(), Formatter(), startTime, endTime ?: startTime,
                    FORMAT_SHOW_TIME or FORMAT_SHOW_DATE, zoneId).toString()
        }

        fun time(time : Long, zoneId: String? = null) : String {
            return DateUtils.formatDateRange(App.get(), Formatter(), time, time,
                    DateUtils.FORMAT_SHOW_TIME, zoneId).toString()
        }
        /**
         * FORMAT_NO_MONTH_DAY drops the day, leaving only the month, with the year added when it
         * is not the current one.
         */
        fun month(context: Context, date : LocalDate) : String {
            val format = if (date.year == LocalDate.now().year) (FORMAT_SHOW_DATE or FORMAT_NO_YEAR or FORMAT_NO_MONTH_DAY)
            else (FORMAT_SHOW_DATE or FORMAT_NO_MONTH_DAY)
            val instant = date.atStartOfDay(ZoneOffset.systemDefault()).toInstant().toEpochMilli()
            return DateUtils.formatDateTime(context, instant, format)
        }
        /**
         * Follows the user's 12/24-hour setting for the application context.
         */
        fun use24Format() = DateFormat.is24HourFormat(App.get())
    }
}
