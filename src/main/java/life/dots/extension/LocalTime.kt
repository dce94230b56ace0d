/*
 * Minutes since midnight, e.g. 13:45 gives 13 * 60 + 45 = 825.
 */
package life.dots.extension

import org.threeten.bp.LocalTime

internal fun LocalTime.toMinute() = hour.times(60).plus(minute)
