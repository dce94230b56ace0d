package life.dots.extension

import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class RecurrenceProcessorKtTest {
  private val seoul = "Asia/Seoul"

  private fun nine(date: LocalDate) = date.atTime(9, 0).atZone(ZoneId.of(seoul)).toInstant().toEpochMilli()

  private fun utc(date: LocalDate) = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

  private fun last(time: Long, zone: String?, rule: String) =
      RecurrenceProcessor().getLastTime(time, zone, RecurrenceSet(rule, null, null, null))

  @Test
  fun lastTimeIsTheLastOccurrenceOfACountOrUntilRuleInTheTasksZone() {
    // Wednesday 14 April 2021, the second Wednesday of April.
    val start = LocalDate.of(2021, 4, 14)
    assertEquals(nine(start.plusDays(2)), last(nine(start), seoul, "FREQ=DAILY;COUNT=3"))
    assertEquals(nine(LocalDate.of(2021, 4, 26)), last(nine(start), seoul, "FREQ=WEEKLY;COUNT=4;BYDAY=MO,WE"))
    assertEquals(nine(LocalDate.of(2021, 6, 9)), last(nine(start), seoul, "FREQ=MONTHLY;COUNT=3;BYDAY=2WE"))
    // A date-only UNTIL keeps an occurrence on that day, read in the task's zone.
    assertEquals(nine(LocalDate.of(2021, 4, 20)), last(nine(start), seoul, "FREQ=DAILY;UNTIL=20210420"))
    // A task with no zone is all-day at midnight UTC.
    assertEquals(utc(LocalDate.of(2021, 12, 14)), last(utc(start), null, "FREQ=MONTHLY;UNTIL=20211231;BYMONTHDAY=14"))
    assertEquals(utc(LocalDate.of(2032, 2, 29)), last(utc(LocalDate.of(2028, 2, 29)), null, "FREQ=YEARLY;COUNT=2;BYMONTHDAY=29;BYMONTH=2"))
    // A rule without an end has no last time.
    assertEquals(-1L, last(nine(start), seoul, "FREQ=WEEKLY;BYDAY=WE"))
  }
}
