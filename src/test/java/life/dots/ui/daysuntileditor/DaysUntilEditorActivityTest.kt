/*
 * Drives the countdown editor through its toolbar menu and checks what lands in the dao. The first
 * test opens an empty editor, checks that Done refuses a blank title, and then saves a padded
 * title with a date ten days ahead. The second test inserts an entry, opens the editor with its id
 * in the intent, and waits for the asynchronous load to fill the title. It then renames the entry
 * and saves it. It opens the same intent a second time and deletes the entry through the confirm
 * dialog.
 */
package life.dots.ui.daysuntileditor

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.database.model.DaysUntil
import life.dots.extension.toJulianDay
import life.dots.onIo
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class DaysUntilEditorActivityTest {

  /**
   * The getter runs on every access, so each use reads the dao from the current application.
   */
  private val dao get() = app().db.daysUntilDao

  @Test
  fun storesANewEntryButNotABlankTitle() {
    val activity = Robolectric.buildActivity(DaysUntilEditorActivity::class.java).setup().get()
    shadowOf(activity).clickMenuItem(R.id.action_done)
    assertEquals(context().getString(R.string.toast_title_is_empty), ShadowToast.getTextOfLatestToast())
    // The editor stays open after the toast, so the same activity can be reused for the valid save
    // below.
    assertFalse(activity.isFinishing)

    val exam = LocalDate.now().plusDays(10)
    activity.binding.title.setText(" Exam ")
    // Midday in the system zone keeps the instant well inside the exam day, so the day stored must
    // equal exam's Julian day.
    activity.binding.calendar.date = exam.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    shadowOf(activity).clickMenuItem(R.id.action_done)
    assertTrue(activity.isFinishing)
    // The insert happens off the main thread after the activity finishes, so the test polls the
    // list.
    waitUntil { dao.getList().blockingFirst().isNotEmpty() }
    val stored = dao.getList().blockingFirst().single()
    // The surrounding spaces of " Exam " are trimmed before storing.
    assertEquals("Exam", stored.title)
    assertEquals(exam.toJulianDay(), stored.day)
  }

  @Test
  fun updatesOrDeletesTheLoadedEntry() {
    val today = LocalDate.now().toJulianDay()
    val id = onIo { dao.insert(DaysUntil().apply { title = "Trip"; day = today + 3 }) }
    val intent = Intent(context(), DaysUntilEditorActivity::class.java).putExtra(DaysUntilEditorActivity.EXTRA_ID, id)

    val editor = Robolectric.buildActivity(DaysUntilEditorActivity::class.java, intent).setup().get()
    waitUntil { editor.binding.title.text.toString() == "Trip" }
    // The delete action shows only when the editor has loaded an existing entry.
    assertTrue(editor.binding.toolbar.menu.findItem(R.id.action_delete).isVisible)
    editor.binding.title.setText("Holiday")
    shadowOf(editor).clickMenuItem(R.id.action_done)
    waitUntil { dao.getList().blockingFirst().single().title == "Holiday" }
    // Only the title changed, so the stored day must still be three days after today.
    assertEquals(today + 3, dao.getList().blockingFirst().single().day)

    val again = Robolectric.buildActivity(DaysUntilEditorActivity::class.java, intent).setup().get()
    waitUntil { again.binding.title.text.toString() == "Holiday" }
    shadowOf(again).clickMenuItem(R.id.action_delete)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { again.isFinishing && dao.getList().blockingFirst().isEmpty() }
  }
}
