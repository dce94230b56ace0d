/*
 * Opens the widget's quick-add activity twice. The first time a blank title goes in through the
 * keyboard's send action, the second time a title goes in through the send button. Both
 * submissions finish the activity. Only the titled one creates a task, with a dot on the stored
 * day.
 */
package life.dots.widget.folder

import android.view.inputmethod.EditorInfo
import life.dots.app
import life.dots.extension.toJulianDay
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class WidgetActionAddTaskActivityTest {

  private fun addFromTheWidget(title: String, send: Boolean): WidgetActionAddTaskActivity {
    val activity = Robolectric.buildActivity(WidgetActionAddTaskActivity::class.java).setup().get()
    val input = activity.binding.instantInput
    input.text.setText(title)
    // Covers both ways of submitting: the send button and the editor's IME send action.
    if (send) input.send.performClick() else input.text.onEditorAction(EditorInfo.IME_ACTION_SEND)
    return activity
  }

  @Test
  fun quickAddOnTodayAddsTheTaskWithItsDotAndClosesButABlankTitleAddsNothing() {
    val day = LocalDate.now().toJulianDay()
    app().settings.day = day
    // A whitespace-only title still closes the activity.
    assertTrue(addFromTheWidget("  ", send = false).isFinishing)
    assertTrue(addFromTheWidget("Buy milk", send = true).isFinishing)

    waitUntil { app().db.dotDao.getFilledList(day).blockingFirst().isNotEmpty() }
    // Exactly one task exists, so the blank title added nothing.
    assertEquals(listOf("Buy milk"), app().db.taskDao.getAll().blockingFirst().map { it.title })
    assertEquals("Buy milk", app().db.dotDao.getFilledList(day).blockingFirst().single().task?.title)
  }
}
