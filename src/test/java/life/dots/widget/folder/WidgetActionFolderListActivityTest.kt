/*
 * Picking a folder from the widget's folder list dialog stores its id in widget settings and
 * redraws widget 1 with the folder's name. After the enable broadcast marks the folder widget
 * enabled, renaming the folder in the database redraws the title too. setUp gives the Rx threads a
 * looper, and tearDown resets the RxJava hooks.
 */
package life.dots.widget.folder

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.extension.toJulianDay
import life.dots.giveRxThreadsALooper
import life.dots.onIo
import life.dots.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class WidgetActionFolderListActivityTest {

  @Before
  fun setUp() = giveRxThreadsALooper()

  @After
  fun tearDown() = RxJavaPlugins.reset()

  @Test
  fun pickedFolderIsStoredAndDrawnAndFollowsItsRenaming() {
    app().settings.day = LocalDate.now().toJulianDay()
    val work = onIo { app().db.folderDao.insert(0xff3366cc.toInt(), "Work") }
    val widgets = shadowOf(AppWidgetManager.getInstance(context()))
    widgets.bindAppWidgetId(1, ComponentName(context(), FolderWidgetProvider::class.java))
    val title = { widgets.getViewFor(1)?.findViewById<TextView>(R.id.folder)?.text?.toString() }

    val activity = Robolectric.buildActivity(WidgetActionFolderListActivity::class.java).setup().get()
    val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
    // Three rows: two fixed entries, then the one folder. Waiting for laid-out children as well
    // lets getChildAt read them.
    waitUntil { list.adapter?.itemCount == 3 && list.childCount == 3 }
    assertEquals(listOf("To do today", "Inbox", "Work"),
        (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.folder).text.toString() })
    // Row 2 is the Work folder.
    list.getChildAt(2).performClick()
    waitUntil { activity.isFinishing }
    assertEquals(work.id, app().widgetSettings.folderId)
    waitUntil { title() == "Work" }

    // The rename is made only after the widget is marked enabled.
    context().sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context(), FolderWidgetProvider::class.java))
    waitUntil { app().widgetSettings.folderWidgetEnabled }
    onIo { app().db.folderDao.update(work.apply { name = "Errands" }) }
    waitUntil { title() == "Errands" }
  }
}
