/*
 * Checks that toJulianDay and localDateOf invert each other and that the next day is one Julian
 * day more, across a year end, a leap day and a month end.
 */
package life.dots.extension

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

class LocalDateKtTest {

  @Test
  fun julianDayGoesBothWaysAcrossMonthAndYearEnds() {
    // 1 January 2000 is Julian day 2451545.
    assertEquals(2451545, LocalDate.of(2000, 1, 1).toJulianDay())
    val dates = listOf(LocalDate.of(2018, 12, 31), LocalDate.of(2019, 1, 1), LocalDate.of(2020, 2, 28),
        LocalDate.of(2020, 2, 29), LocalDate.of(2020, 3, 1), LocalDate.of(1999, 12, 31))
    dates.forEach {
      assertEquals(it, localDateOf(it.toJulianDay()))
      assertEquals(it.toJulianDay() + 1, it.plusDays(1).toJulianDay())
    }
  }
}
