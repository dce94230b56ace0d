/*
 * Provides the same Julian Day conversions for threeten LocalDate, plus a Calendar-to-LocalDate
 * copy and a step back to a given weekday.
 */
package life.dots.extension

import java.util.Calendar
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

// Gregorian calendar date to Julian Day Number
internal fun LocalDate.toJulianDay(): Int {
    val y = year
    val m = month.value
    val d = dayOfMonth

    // Same arithmetic as Calendar.toJulianDay, so both return the same number for the same day.
    val quotient = (m - 14) / 12

    return (1461 * (y + 4800 + quotient)) / 4 + (367 * (m - 2 - 12 * quotient)) / 12 -
            (3 * ((y + 4900 + quotient) / 100)) / 4 + d - 32075
}

// Julian Day Number back to a Gregorian calendar date
internal fun localDateOf(jdn: Int): LocalDate {
    val y = 4716
    val j = 1401
    val m = 2
    val n = 12
    val r = 4
    val p = 1461
    val v = 3
    val u = 5
    val s = 153
    val w = 2
    val b = 274277
    val f = jdn + j + ((4 * jdn + b) / 146097 * 3) / 4 - 38
    val e = r * f + v
    val g = (e % p) / r
    val h = u * g + w
    val day = (h % s) / u + 1
    val month = ((h / s + m) % n) + 1
    val year = e / p - y + (n + m - month) / n
    // LocalDate.of throws DateTimeException if the computed fields fall out of its supported
    // range.
    return LocalDate.of(year, month, day)
}

internal fun localDateOf(cal: Calendar): LocalDate {
    // Calendar months start at 0 and LocalDate months at 1.
    return LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
}

internal fun LocalDate.moveToDayOfWeek(dow: DayOfWeek): LocalDate {
    // with(dow) moves within the Monday-to-Sunday week; if that lands later, it steps back a week,
    // so the result is never after this date, e.g. a Wednesday asked for Friday gives the Friday
    // before, and asked for Monday gives two days earlier.
    return with(dow).let {
        when {
            this.isBefore(it) -> it.minusWeeks(1)
            else -> it
        }
    }
}
