/*
 * Checks the rows the folder widget's RemoteViews factory builds. One onIo block seeds tasks, dots
 * and countdowns, and the factory is taken from FolderWidgetService. rows stores a folder id in
 * widget settings, reloads the factory, inflates each row and joins its days-until label, if any,
 * with its text. Three ids are asserted. -3 gives the countdown before the day's open dot. -2
 * gives both of today's dots. The Work folder gives only its non-archived task.
 */
package life.dots.widget.folder

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.onIo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class FolderWidgetAdapterTest {

  @Test
  fun listsTheDaysOpenDotsForTodayAndTheOpenTasksOfTheInboxOrAFolder() {
    val day = LocalDate.now().toJulianDay()
    app().settings.day = day
    val db = app().db
    val work = onIo {
      val work = db.folderDao.insert(0xff3366cc.toInt(), "Work")
      // Inserts a task and returns its id, optionally in a folder and archived.
      fun task(title: String, folder: Long? = null, archived: Boolean = false) = Task().let {
        it.title = title
        it.folderId = folder
        it.archived = archived
        db.taskDao.insert(it)
      }
      val inbox = task("Buy milk")
      val report = task("Write the report", work.id)
      task("Old report", work.id, archived = true)
      db.dotDao.insert(day, inbox, 1)
      // This dot is on the next day, so the report appears only under its folder, not among
      // today's dots.
      db.dotDao.insert(day + 1, report, 1)
      // Inserted at order 2, then marked completed and saved.
      db.dotDao.insert(day, task("Call mum"), 2).also { it.status = Dot.Status.Completed; db.dotDao.update(it) }
      db.daysUntilDao.insert(DaysUntil().apply { title = "Holiday"; this.day = day + 3 })
      // An archived countdown from nine days back, absent from every list.
      db.daysUntilDao.insert(DaysUntil().apply { title = "Past trip"; this.day = day - 9; archived = true })
      work
    }
    val adapter = Robolectric.buildService(FolderWidgetService::class.java).create().get().onGetViewFactory(Intent())
    fun rows(folderId: Long): List<String> {
      app().widgetSettings.folderId = folderId
      adapter.onDataSetChanged()
      return (0 until adapter.count).map {
        // Inflates the RemoteViews into a real view under a throwaway parent, so its text can be
        // read.
        val row = adapter.getViewAt(it).apply(context(), FrameLayout(context()))
        // Rows use either a text or a title view.
        val text = row.findViewById<TextView>(R.id.text) ?: row.findViewById<TextView>(R.id.title)
        listOfNotNull(row.findViewById<TextView>(R.id.days_until)?.text, text.text).joinToString(" ")
      }
    }

    assertEquals(listOf("D-3 Holiday", "Buy milk"), rows(-3L))
    // Sorted because the order of these rows is not asserted.
    assertEquals(listOf("Buy milk", "Call mum"), rows(-2L).sorted())
    assertEquals(listOf("Write the report"), rows(work.id!!))
  }
}
