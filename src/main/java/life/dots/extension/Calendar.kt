/*
 * Converts between a Calendar's Gregorian date and a Julian Day Number using only integer
 * arithmetic; the time of day is ignored on the way out and reset to midnight on the way back.
 */
package life.dots.extension

import java.util.Calendar

// Gregorian calendar date to Julian Day Number
internal fun Calendar.toJulianDay(): Int {
    val y = get(Calendar.YEAR)
    val m = get(Calendar.MONTH) + 1
    val d = get(Calendar.DAY_OF_MONTH)

    // Kotlin division truncates toward zero, so quotient is -1 for months 1 and 2 ((1 - 14) / 12 =
    // -1) and 0 from month 3 on ((3 - 14) / 12 = 0); January and February are counted as the end
    // of the previous year.
    val quotient = (m - 14) / 12

    return (1461 * (y + 4800 + quotient)) / 4 + (367 * (m - 2 - 12 * quotient)) / 12 -
        (3 * ((y + 4900 + quotient) / 100)) / 4 + d - 32075
}

// Julian Day Number back to a Gregorian calendar date
internal fun Calendar.setJulianDay(julianDayNumber: Int) {
    val jdn = julianDayNumber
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

    // Every step uses truncating integer division; h / 153 gives the month counted from March,
    // which (h / 153 + 2) % 12 + 1 turns back into 1 to 12, and (h % 153) / 5 + 1 gives the day,
    // e.g. h = 1532 yields month 1, day 1.
    val f = jdn + j + ((4 * jdn + b) / 146097 * 3) / 4 - 38
    val e = r * f + v
    val g = (e % p) / r
    val h = u * g + w
    val day = (h % s) / u + 1
    val month = ((h / s + m) % n) + 1
    val year = e / p - y + (n + m - month) / n

    // clear() zeroes the time fields, so the calendar lands on midnight of that day in its own
    // time zone; Calendar months are zero-based, hence month - 1.
    clear()
    set(year, month - 1, day)
}
