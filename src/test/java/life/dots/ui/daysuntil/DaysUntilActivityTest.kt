/*
 * Checks the screen that lists countdown entries and the label each entry shows. The first test
 * stores an entry through the dao on the IO helper and starts the activity. It then reads the
 * recycler row, and checks the intents that a row click and the add button start. Last, it
 * archives the entry through the row's switch. The second test calls formattedDate directly with a
 * fixed base date, so its labels do not depend on today.
 */
package life.dots.ui.daysuntil

import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.database.model.DaysUntil
import life.dots.extension.toJulianDay
import life.dots.onIo
import life.dots.ui.daysuntileditor.DaysUntilEditorActivity
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class DaysUntilActivityTest {

  @Test
  fun listsEntriesOpensTheEditorAndArchivesOne() {
    val today = LocalDate.now().toJulianDay()
    val dao = app().db.daysUntilDao
    // The entry is three days ahead of today, so its row label below must read D-3.
    val id = onIo { dao.insert(DaysUntil().apply { title = "Trip"; day = today + 3 }) }
    val activity = Robolectric.buildActivity(DaysUntilActivity::class.java).setup().get()
    val list = activity.binding.recycler
    // Rows bind after the dao query emits, so the test waits for the one row before reading it.
    waitUntil { list.childCount == 1 }
    val row = list.getChildAt(0)
    assertEquals("D-3", row.findViewById<TextView>(R.id.days_until).text.toString())
    assertEquals(View.GONE, activity.binding.empty.visibility)

    row.performClick()
    // -1 is the fallback when the extra is absent, so a missing extra fails this check instead of
    // matching.
    assertEquals(id, shadowOf(activity).nextStartedActivity.getLongExtra(DaysUntilEditorActivity.EXTRA_ID, -1))
    activity.binding.add.performClick()
    val add = shadowOf(activity).nextStartedActivity
    assertEquals(DaysUntilEditorActivity::class.java.name, add.component!!.className)
    // The add button opens the same editor with no id, which puts it in create mode.
    assertFalse(add.hasExtra(DaysUntilEditorActivity.EXTRA_ID))

    row.findViewById<SwitchCompat>(R.id.archive).performClick()
    // The archived entry leaves the dao's list, but the assertion below expects the adapter still
    // to hold its one row.
    waitUntil { dao.getList().blockingFirst().isEmpty() }
    assertEquals(1, list.adapter!!.itemCount)
  }

  @Test
  fun labelCountsDownToTheDayThenUp() {
    val base = LocalDate.of(2019, 3, 1)
    val entry = DaysUntil()
    entry.day = base.plusDays(5).toJulianDay()
    // Five days ahead gives D-5, the same day gives D-Day, and forty days behind gives D+40.
    assertEquals("D-5", entry.formattedDate(base))
    entry.day = base.toJulianDay()
    assertEquals("D-Day", entry.formattedDate(base))
    entry.day = base.minusDays(40).toJulianDay()
    assertEquals("D+40", entry.formattedDate(base))
  }
}
