/*
 * Tests the folder management screen over seeded data: three folders, each with one task. Row 0 of
 * the recycler is the Inbox, and rows 1 to 3 are the folders. Clicks on a row open dialogs for the
 * Inbox colour or a folder's name. drag feeds raw touch events to the handle to reorder rows, and
 * the order is stored only when the activity stops. Deleting goes through a choice dialog followed
 * by a confirm dialog.
 */
package life.dots.ui.foldermanagement

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.database.model.Task
import life.dots.onIo
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FolderManagementActivityTest {

  private val db get() = app().db

  /** Stores the folders Home, Work and Gym, in that order, with one task in each. */
  private fun seed() = onIo {
    listOf("Home", "Work", "Gym").forEach { name ->
      val folder = db.folderDao.insert(Color.BLUE, name)
      db.taskDao.insert(Task().apply { title = "$name task"; folderId = folder.id })
    }
  }

  private fun start(): ActivityController<FolderManagementActivity> {
    val controller = Robolectric.buildActivity(FolderManagementActivity::class.java).setup()
    // Four rows means the Inbox row plus the three seeded folders have bound.
    waitUntil { controller.get().binding.recycler.childCount == 4 }
    return controller
  }

  private fun row(activity: FolderManagementActivity, position: Int): View {
    // Pending layout and animation work is run first, so the view holder for the position exists.
    settle()
    return activity.binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView
  }

  /**
   * The main looper's clock moves ahead one second, which lets posted and delayed UI work finish.
   */
  private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

  /**
   * getAll is read here, while getList, read below, leaves out the hidden folder.
   */
  private fun storedNames() = db.folderDao.getAll().blockingFirst().map { it.name }

  @Test
  fun setsTheInboxColourAndEditsAndHidesAFolder() {
    seed()
    val activity = start().get()

    row(activity, 0).performClick()
    val swatches = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
    waitUntil { swatches.childCount > 1 }
    swatches.getChildAt(1).performClick()
    // Swatch 1 is picked, and the setting stores that colour.
    assertEquals(Color.parseColor("#D81B60"), app().settings.inboxColor)

    row(activity, 1).performClick()
    ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.name).setText("  ")
    // A blank name is not stored, so the rename to House that follows is the only change.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
    row(activity, 1).performClick()
    ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.name).setText("House")
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
    waitUntil { storedNames() == listOf("House", "Work", "Gym") }

    // The visibility switch hides House, so getList now returns only Work and Gym.
    row(activity, 1).findViewById<View>(R.id.visible_switch).performClick()
    waitUntil { db.folderDao.getList().blockingFirst().map { it.name } == listOf("Work", "Gym") }
  }

  /** Drags the row at [position] by its handle over [rows] rows (negative: up), as a finger would. */
  private fun drag(activity: FolderManagementActivity, position: Int, rows: Int) {
    val item = row(activity, position)
    val handle = item.findViewById<View>(R.id.handle)
    val x = item.left + handle.left + handle.width / 2f
    val y = item.top + handle.top + handle.height / 2f
    // Each row step moves 1.25 row heights, so the drop passes the middle of the target row.
    val dy = rows * item.height * 1.25f
    val time = SystemClock.uptimeMillis()
    // The 1-pixel move starts the drag from the handle before the long move and the release.
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_MOVE to dy,
        MotionEvent.ACTION_UP to dy).forEach { (action, offset) ->
      val event = MotionEvent.obtain(time, time, action, x, y + offset, 0)
      activity.binding.recycler.dispatchTouchEvent(event)
      event.recycle()
    }
    settle()
  }

  @Test
  fun reordersFoldersAtBothEndsBelowTheInboxRenamesAMovedRowAndStoresTheOrderOnStop() {
    seed()
    val controller = start()
    val activity = controller.get()
    // Gym moves from 3 to 2 (Home, Gym, Work). Home cannot pass the Inbox. Home then moves down,
    // leaving Gym, Home, Work.
    drag(activity, 3, -1)
    drag(activity, 1, -1)
    drag(activity, 1, 1)
    // Dragging alone stores nothing, so the database still holds the seeded order.
    assertEquals(listOf("Home", "Work", "Gym"), storedNames())
    // Gym's row, bound third and dragged to the top, is the one redrawn with its new name.
    row(activity, 1).performClick()
    ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.name).setText("Fitness")
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
    assertEquals("Fitness", row(activity, 1).findViewById<TextView>(R.id.name).text.toString())
    // Stopping the activity is what writes the new order, with Gym now renamed Fitness.
    controller.pause().stop()
    waitUntil { storedNames() == listOf("Fitness", "Home", "Work") }
  }

  private fun delete(activity: FolderManagementActivity, position: Int, button: Int) {
    row(activity, position).findViewById<View>(R.id.delete).performClick()
    // The first dialog chooses what to delete, and the AlertDialog that follows confirms the
    // choice.
    ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
  }

  @Test
  fun deletesAFolderKeepingItsTasksInTheInboxOrWithThem() {
    seed()
    val activity = start().get()

    delete(activity, 1, R.id.delete_folder)
    waitUntil { storedNames() == listOf("Work", "Gym") }
    // Deleting only the folder moves its task to the Inbox, which is a null folder id.
    assertNull(db.taskDao.getAll().blockingFirst().single { it.title == "Home task" }.folderId)

    delete(activity, 1, R.id.delete_folder_and_tasks)
    waitUntil { storedNames() == listOf("Gym") }
    assertEquals(listOf("Home task", "Gym task"), db.taskDao.getAll().blockingFirst().map { it.title })
    // The two rows left are the Inbox and Gym.
    assertEquals(2, activity.binding.recycler.adapter!!.itemCount)
  }
}
