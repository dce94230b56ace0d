/*
 * Checks Task.nextRecurrenceTime for daily, weekly and monthly rules, each starting in the past at
 * 09:00 in Seoul. The expected value is the first occurrence from today, or the lastTime when the
 * rule ended before today.
 */
package life.dots.database.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DayOfWeek.MONDAY
import org.threeten.bp.DayOfWeek.THURSDAY
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class TaskTest {
  /**
   * A fixed zone for the tasks, apart from the device's own.
   */
  private val zone = ZoneId.of("Asia/Seoul")

  /**
   * Epoch millis of 09:00 on that date in Seoul.
   */
  private fun nineOn(date: LocalDate) = date.atTime(9, 0).atZone(zone).toInstant().toEpochMilli()

  /** A task at 09:00 in its own zone, repeating by [rule] since [start]. */
  private fun recurring(rule: String, start: LocalDate) = Task().apply {
    rrule = rule
    timeZone = zone.id
    time = nineOn(start)
  }

  @Test
  fun nextRecurrenceTimeIsTheFirstOccurrenceFromTodayOrAnEarlierLastTime() {
    val today = LocalDate.now()
    val daily = recurring("FREQ=DAILY", today.minusDays(10))
    // Started ten days ago, so today's 09:00 is the next occurrence.
    assertEquals(nineOn(today), daily.nextRecurrenceTime)

    // The first Monday or Thursday in the seven days from today, today included.
    val nextMondayOrThursday = (0L..6L).map { today.plusDays(it) }.first { it.dayOfWeek == MONDAY || it.dayOfWeek == THURSDAY }
    assertEquals(nineOn(nextMondayOrThursday), recurring("FREQ=WEEKLY;BYDAY=MO,TH", today.minusWeeks(3)).nextRecurrenceTime)

    // The 15th of this month if not yet past, else the 15th of next month; e.g. on the 20th, next
    // month's 15th.
    val next15th = if (today.dayOfMonth <= 15) today.withDayOfMonth(15) else today.plusMonths(1).withDayOfMonth(15)
    assertEquals(nineOn(next15th), recurring("FREQ=MONTHLY;BYMONTHDAY=15", today.minusMonths(2).withDayOfMonth(15)).nextRecurrenceTime)

    // A rule that ended before today gives its last occurrence.
    daily.lastTime = nineOn(today.minusDays(2))
    // A lastTime two days ago is returned as it is.
    assertEquals(nineOn(today.minusDays(2)), daily.nextRecurrenceTime)
  }
}
