/*
 * Inserts a task in a folder and one without, gives each a dot, and reads them back through the
 * folder list, the inbox list, today's dot list and the list of all tasks. lastCheckedDay is the
 * day of a task's completed dot; a task with only a pending dot has none.
 */
package life.dots.database.dao

import android.graphics.Color
import life.dots.app
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.onIo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class TaskDaoTest {

  @Test
  fun tasksOfAFolderTheInboxAndTodayComeBackThroughTheListsTheScreensRead() {
    val db = app().db
    val today = LocalDate.now().toJulianDay()
    // The folder row comes back with its id set, which the task below uses.
    val folder = onIo { db.folderDao.insert(Color.RED, "Work") }
    val report = Task().apply { title = "report"; folderId = folder.id }
    val milk = Task().apply { title = "milk" }
    onIo {
      report.id = db.taskDao.insert(report)
      milk.id = db.taskDao.insert(milk)
      // A dot for today, as adding a task for today makes one, and a dot completed two days ago.
      db.dotDao.insert(today, milk.id!!, db.dotDao.getMaxDisplayOrder(today) + 1)
      // Completed two days ago, so the folder list reports today - 2 as its last checked day.
      db.dotDao.insert(Dot().apply { day = today - 2; taskId = report.id!!; status = Dot.Status.Completed })
    }

    val inFolder = db.taskDao.getListWithLastCheckedDayInFolder(folder.id!!).blockingFirst()
    assertEquals(listOf("report" to today - 2), inFolder.map { it.task.title to it.lastCheckedDay })
    // The inbox holds only tasks without a folder.
    val inbox = db.taskDao.getListWithLastCheckedDayInInbox().blockingFirst()
    // Its only dot is still NeedsAction, so no last checked day.
    assertEquals(listOf("milk" to null), inbox.map { it.task.title to it.lastCheckedDay })
    val todayDots = db.dotDao.getFilledList(today).blockingFirst()
    assertEquals(listOf("milk" to Dot.Status.NeedsAction), todayDots.map { it.task!!.title to it.dot.status })
    // The unfiltered list holds both tasks, in whatever order.
    assertEquals(setOf("report", "milk"), db.taskDao.getListWithLastCheckedDay().blockingFirst().map { it.task.title }.toSet())
  }
}
