/*
 * Covers the review request that can follow completing a dot. swipeADot seeds today's folder with
 * some completed dots and one open dot, then opens the main screen on it. It swipes a row to the
 * end through TaskItemTouchCallback and returns the activity, after which the tests read the
 * latest dialog. Completing the last open dot after three done ones asks for a review, and yes
 * stops further asks and opens the store page. With two done dots nothing is asked, and the
 * negative and neutral answers postpone the next ask by 30 and 3 days. Swiping a completed dot
 * back open never asks.
 */
package life.dots.util

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import life.dots.R
import life.dots.app
import life.dots.database.model.Folder
import life.dots.onIo
import life.dots.registerCalendarProvider
import life.dots.ui.main.MainActivity
import life.dots.ui.main.addDot
import life.dots.ui.main.addTask
import life.dots.ui.main.folder.TaskAdapter
import life.dots.ui.main.folder.TaskItemTouchCallback
import life.dots.ui.main.folderFragment
import life.dots.ui.main.holders
import life.dots.ui.main.idle
import life.dots.ui.main.settle
import life.dots.ui.main.startMain
import life.dots.ui.main.titles
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

  @Before
  fun setUp() = registerCalendarProvider()

  /** Today with [done] completed dots and one open dot; swipes the open one, or a done one if [undo]. */
  private fun swipeADot(done: Int, undo: Boolean = false): MainActivity {
    (1..done).forEach { addDot(addTask("Done $it"), order = it, done = true) }
    // The single open dot, added after the completed ones.
    addDot(addTask("Last"))
    val main = startMain(folderId = Folder.ID_TODAY)
    val list = main.findViewById<RecyclerView>(R.id.recycler)
    // Waits until every dot has a row: done + 1 rows, for example 4 when done is 3.
    waitUntil { list.titles().size == done + 1 }
    // The database thread's write to the dot ends before the swipe's review check reads it.
    RxJavaPlugins.setSingleSchedulerHandler { Schedulers.from { run -> onIo { run.run() } } }
    // With undo a completed dot's holder is swiped, otherwise the open dot's holder.
    val holder = list.holders().first { if (undo) it is TaskAdapter.CompletedDotHolder else it is TaskAdapter.DotHolder }
    // The callback is built directly with the folder fragment's adapter and view model, and
    // onSwiped is called in place of a drag gesture.
    TaskItemTouchCallback(main, main.folderFragment.adapter, main.folderFragment.viewModel)
        .onSwiped(holder, ItemTouchHelper.END)
    settle()
    // Removing the handler gives later steps the normal single scheduler again.
    RxJavaPlugins.setSingleSchedulerHandler(null)
    return main
  }

  /**
   * Returns null when no dialog has been shown.
   */
  private fun shownDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

  @Test
  fun swipingTheLastOpenDotAfterThreeDoneAsksForAReviewAndYesStopsAsking() {
    val main = swipeADot(3)

    shownDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Lets queued main-thread work from the button run before settings are read.
    idle()
    assertFalse(app().settings.allowedToAskForReview)
    val store = shadowOf(main).nextStartedActivity
    // The positive answer starts a VIEW intent for the app's store page.
    assertEquals(Intent.ACTION_VIEW, store.action)
    assertEquals("https://play.google.com/store/apps/details?id=life.dots", store.dataString)
  }

  @Test
  fun twoDoneDoNotAskAndTheOtherAnswersPostponeBy30And3Days() {
    val main = swipeADot(2)
    assertNull(shownDialog())

    // Two done dots never show the dialog, so each answer opens it directly through
    // showReviewRequestDialog.
    mapOf(DialogInterface.BUTTON_NEGATIVE to 30L, DialogInterface.BUTTON_NEUTRAL to 3L).forEach { (button, days) ->
      showReviewRequestDialog(main, app().settings)
      val before = System.currentTimeMillis()
      shownDialog()!!.getButton(button).performClick()
      idle()
      // The stored time minus the postponement must fall between the moment before the click and
      // now. That means it was set to the click time plus 30 or 3 days, for example plus
      // 2,592,000,000 ms for 30 days.
      val postponed = app().settings.reviewRequestPostponedTime - TimeUnit.DAYS.toMillis(days)
      assertTrue(postponed in before..System.currentTimeMillis())
      // A postponing answer keeps review requests allowed.
      assertTrue(app().settings.allowedToAskForReview)
    }
  }

  @Test
  fun unCompletingADotDoesNotAsk() {
    swipeADot(3, undo = true)
    assertNull(shownDialog())
  }
}
