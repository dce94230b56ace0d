/*
 * Checks the calendar picker against the fake calendar provider. With no permission granted,
 * opening the activity requests read and write calendar access under RC_CALENDAR and the list
 * stays empty. Once the permissions are granted and the result is passed to the activity, both
 * calendars are listed. Tapping a row flips that calendar's VISIBLE column in the provider.
 */
package life.dots.ui.settings.calendar

import android.Manifest
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.widget.CheckBox
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.insertCalendar
import life.dots.registerCalendarProvider
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCalendarsActivityTest {

  @Before
  fun setUp() = registerCalendarProvider()

  @Test
  fun asksForTheCalendarsThenListsThemAndFlipsVisibility() {
    insertCalendar("Work", visible = true, account = "b@example.com")
    // Home is inserted second, yet the list shows it first.
    val home = insertCalendar("Home", visible = false, account = "a@example.com")
    val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    val activity = Robolectric.buildActivity(SelectCalendarsActivity::class.java).setup().get()
    val request = shadowOf(activity).lastRequestedPermission
    assertEquals(SelectCalendarsActivity.RC_CALENDAR, request.requestCode)
    assertEquals(permissions.toList(), request.requestedPermissions.toList())
    val list = activity.binding.recycler
    assertEquals(0, list.adapter!!.itemCount)

    // The permission result is not delivered for the request on its own. The test grants the
    // permissions and calls the callback itself.
    shadowOf(app()).grantPermissions(*permissions)
    activity.onRequestPermissionsResult(request.requestCode, permissions,
        intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
    waitUntil { list.childCount == 2 }
    val first = list.getChildAt(0)
    assertEquals("Home", first.findViewById<TextView>(R.id.calendar).text.toString())
    // Home was inserted hidden, so its box starts unchecked.
    assertFalse(first.findViewById<CheckBox>(R.id.visible).isChecked)

    first.performClick()
    // The provider is queried directly by _ID, so the assertion checks the stored column and not
    // only the row's view.
    val cursor = context().contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
        arrayOf(CalendarContract.Calendars.VISIBLE), "${CalendarContract.Calendars._ID} = ?", arrayOf("$home"), null)!!
    cursor.use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
  }
}
