/*
 * Deletes a folder that holds a task with a dot for today, and checks the folder, its task and
 * that dot are all gone. A second folder, with its own task and dot, is checked to stay as it was.
 */
package life.dots.database.dao

import android.graphics.Color
import life.dots.app
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.onIo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class FolderDaoTest {

  @Test
  fun deletingAFolderDeletesItsTasksAndTheirDots() {
    val db = app().db
    val today = LocalDate.now().toJulianDay()
    onIo {
      val old = db.folderDao.insert(Color.RED, "Old")
      val kept = db.folderDao.insert(Color.BLUE, "Kept")
      // Display order is the folder's index, 0 then 1.
      listOf(old, kept).forEachIndexed { i, folder ->
        val taskId = db.taskDao.insert(Task().apply { title = "in ${folder.name}"; folderId = folder.id })
        db.dotDao.insert(today, taskId, i)
      }
      // Deleting the folder row alone must remove its task and that task's dot too.
      db.folderDao.delete(old)
    }

    assertEquals(listOf("Kept"), db.folderDao.getAll().blockingFirst().map { it.name })
    assertEquals(listOf("in Kept"), db.taskDao.getAll().blockingFirst().map { it.title })
    // Only the kept task's dot is left on today's list.
    assertEquals(listOf("in Kept"), db.dotDao.getFilledList(today).blockingFirst().map { it.task!!.title })
  }
}
