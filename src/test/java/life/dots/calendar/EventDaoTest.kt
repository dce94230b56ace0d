/*
 * Reads calendar instances through EventDao from a registered calendar provider, with events
 * before, inside and after a two-day window, one spanning several days and one in a hidden
 * calendar. getList is queried for that window, once with the read permission and once without it.
 */
package life.dots.calendar

import android.Manifest
import life.dots.app
import life.dots.extension.toJulianDay
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.registerCalendarProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class EventDaoTest {
  /**
   * The first day of the queried window; the window is this day and the next.
   */
  private val day = LocalDate.of(2019, 5, 20)

  /**
   * Epoch millis of the given hour on a date in the system default zone.
   */
  private fun at(date: LocalDate, hour: Int) = date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

  @Before
  fun setUp() {
    registerCalendarProvider()
    val shown = insertCalendar("Personal")
    // One day before the window, so it must not be listed.
    insertEvent(shown, "before", at(day.minusDays(1), 9), at(day.minusDays(1), 10))
    // Starts inside the window on its second day and ends two days after it, so it is listed by
    // overlap.
    insertEvent(shown, "trip", at(day.plusDays(1), 18), at(day.plusDays(3), 8))
    insertEvent(shown, "dentist", at(day, 9), at(day, 10))
    // Two days after the first day, one past the window's end.
    insertEvent(shown, "after", at(day.plusDays(2), 9), at(day.plusDays(2), 10))
    // In a calendar stored as not visible, so it is left out though it falls on the first day.
    insertEvent(insertCalendar("Holidays", visible = false), "hidden", at(day, 9), at(day, 10))
  }

  @Test
  fun getListEmitsOnceTheInstancesOfVisibleCalendarsOnBothDays() {
    shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR)
    val observer = EventDao().getList(app(), day.toJulianDay(), day.plusDays(1).toJulianDay()).test()
    // getList completes after a single emission, so the observer waits for that terminal event.
    observer.awaitTerminalEvent()
    observer.assertComplete().assertValueCount(1)
    val events = observer.values()[0]
    // Ordered by start: dentist on the first day, trip on the second.
    assertEquals(listOf("dentist", "trip"), events.map { it.title })
    // The trip's start and end days are the Julian days it begins and ends on, here the second
    // through the fourth day.
    assertEquals(day.plusDays(1).toJulianDay()..day.plusDays(3).toJulianDay(), events[1].startDay..events[1].endDay)
  }

  @Test
  fun getListIsEmptyWithoutTheCalendarPermission() {
    shadowOf(app()).denyPermissions(Manifest.permission.READ_CALENDAR)
    // Without the permission the first emission is an empty list, not an error.
    assertEquals(emptyList<Event>(), EventDao().getList(app(), day.toJulianDay(), day.toJulianDay()).blockingFirst())
  }
}
