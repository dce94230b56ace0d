package life.dots

import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.provider.CalendarContract
import com.android.providers.calendar.CalendarProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Registers the calendar stand-in under its authority, as the device would have it. */
fun registerCalendarProvider() {
  Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
}

/** Inserts a calendar (visible or not) and returns its id. */
fun insertCalendar(name: String, visible: Boolean = true, account: String = "me@example.com"): Long {
  val values = ContentValues().apply {
    put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
    put(CalendarContract.Calendars.ACCOUNT_NAME, account)
    put(CalendarContract.Calendars.VISIBLE, if (visible) 1 else 0)
    put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff3366cc.toInt())
  }
  return context().contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, values)!!.lastPathSegment!!.toLong()
}

/** Inserts a timed event of one calendar and returns its id. */
fun insertEvent(calendarId: Long, title: String, start: Long, end: Long, allDay: Boolean = false): Long {
  val values = ContentValues().apply {
    put(CalendarContract.Events.CALENDAR_ID, calendarId)
    put(CalendarContract.Events.TITLE, title)
    put(CalendarContract.Events.DESCRIPTION, "about $title")
    put(CalendarContract.Events.DTSTART, start)
    put(CalendarContract.Events.DTEND, end)
    put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
    put(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else java.util.TimeZone.getDefault().id)
  }
  return context().contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)!!.lastPathSegment!!.toLong()
}

fun context(): Context = RuntimeEnvironment.getApplication()

fun app(): App = RuntimeEnvironment.getApplication() as App

/**
 * Runs the main looper until [condition] holds: database writes and queries run on Rx background
 * threads, and their results come back through the main thread.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
  val end = System.currentTimeMillis() + timeoutMillis
  while (true) {
    shadowOf(Looper.getMainLooper()).idle()
    if (condition()) return
    if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMillis ms")
    Thread.sleep(10)
  }
}

/**
 * Runs [block] on an Rx io thread and returns its result: Room refuses queries and writes on the
 * main thread, which is the test's thread under Robolectric.
 */
fun <T : Any> onIo(block: () -> T): T =
    io.reactivex.Single.fromCallable(block).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
