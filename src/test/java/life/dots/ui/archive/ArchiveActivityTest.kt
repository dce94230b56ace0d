/*
 * Shows one archived task in ArchiveActivity next to an open task of the same folder, long-presses
 * the row and confirms the dialog. The task then leaves the archive, which shows its empty view,
 * and the folder lists both tasks again.
 */
package life.dots.ui.archive

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.database.model.Task
import life.dots.insertTask
import life.dots.onIo
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ArchiveActivityTest {

  @Test
  fun confirmingALongPressedArchivedTaskReturnsItToItsFolder() {
    // The folder's colour as an ARGB int.
    val work = onIo { app().db.folderDao.insert(0xff4caf50.toInt(), "Work") }
    insertTask(Task().apply { title = "Open"; folderId = work.id })
    insertTask(Task().apply { title = "Old"; folderId = work.id; archived = true })

    val archive = Robolectric.buildActivity(ArchiveActivity::class.java).setup().get()
    val recycler = archive.binding.recycler
    // Only the archived task is listed.
    waitUntil { recycler.childCount == 1 }
    val row = recycler.getChildAt(0)
    // The row shows the task's title and its folder's name.
    assertEquals(listOf("Old", "Work"), listOf(R.id.title, R.id.folder).map { row.findViewById<TextView>(it).text.toString() })

    // A long press opens the confirm dialog.
    row.performLongClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // The archive is empty after the task is restored, so its empty view shows.
    waitUntil { recycler.childCount == 0 && archive.binding.empty.visibility == View.VISIBLE }
    // Back in its folder after the open task, which was inserted first.
    assertEquals(listOf("Open", "Old"), onIo { app().db.taskDao.getListInFolder(work.id!!).blockingFirst() }.map { it.title })
  }
}
