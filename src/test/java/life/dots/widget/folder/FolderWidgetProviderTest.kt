/*
 * Tests the folder widget provider's broadcasts. setUp gives the Rx threads a looper, and tearDown
 * resets every RxJava hook, including the one the second test installs. The first test plans
 * today's dot for a task with a reminder and schedules that reminder. It updates widget 1 until
 * the title shows "To do today", then completes the dot by broadcast and opens the editor by
 * broadcast. The second test sends complete actions for ids with no row and expects no error on
 * the database thread.
 */
package life.dots.widget.folder

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import life.dots.R
import life.dots.alarm.AlarmStateHandler
import life.dots.app
import life.dots.context
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.giveRxThreadsALooper
import life.dots.onIo
import life.dots.ui.editor.TaskEditorActivity
import life.dots.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class FolderWidgetProviderTest {

  @Before
  fun setUp() = giveRxThreadsALooper()

  @After
  fun tearDown() = RxJavaPlugins.reset()

  /**
   * An explicit intent aimed at the provider with the given action.
   */
  private fun broadcast(action: String) = Intent(context(), FolderWidgetProvider::class.java).setAction(action)

  @Test
  fun todayWidgetShowsItsTitleItsCheckCompletesTheDotAndItsRowOpensTheEditor() {
    val day = LocalDate.now().toJulianDay()
    app().settings.day = day
    val task = Task().apply {
      title = "Water the plants"
      // Two hours ahead with a reminder set, so scheduleReminder leaves exactly one alarm.
      time = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
      timeZone = TimeZone.getDefault().id
      reminder = 10
    }
    val dot = onIo {
      task.id = app().db.taskDao.insert(task)
      app().db.dotDao.insert(day, task.id!!, 1)
    }
    AlarmStateHandler.scheduleReminder(context(), task)
    val alarms = shadowOf(context().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    assertEquals(1, alarms.scheduledAlarms.size)

    val widgets = shadowOf(AppWidgetManager.getInstance(context()))
    widgets.bindAppWidgetId(1, ComponentName(context(), FolderWidgetProvider::class.java))
    context().sendBroadcast(broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
    waitUntil { widgets.getViewFor(1)?.findViewById<TextView>(R.id.folder)?.text == "To do today" }

    // Completing the dot cancels the reminder's alarm and archives the task.
    context().sendBroadcast(broadcast("complete_dot").putExtra("dot_id", dot.id!!))
    waitUntil { alarms.scheduledAlarms.isEmpty() }
    assertEquals(true, onIo { app().db.taskDao.get(task.id!!).blockingGet()!!.archived })

    context().sendBroadcast(broadcast(Intent.ACTION_VIEW).putExtra("task_id", task.id!!))
    // peek waits without consuming the intent. nextStartedActivity then takes it.
    waitUntil { shadowOf(app()).peekNextStartedActivity() != null }
    val editor = shadowOf(app()).nextStartedActivity
    assertEquals(TaskEditorActivity::class.java.name, editor.component!!.className)
    assertEquals(task.id, editor.getLongExtra("task_id", -1))
  }

  @Test
  fun aStaleRowsCheckFindsNothingToCompleteAndFailsNothing() {
    // What the database thread throws is kept, as a scheduled runnable's error is otherwise lost.
    val errors = mutableListOf<Throwable>()
    RxJavaPlugins.setScheduleHandler { run -> Runnable { try { run.run() } catch (e: Throwable) { errors += e } } }
    // Neither id has a row, so both actions find nothing to complete.
    context().sendBroadcast(broadcast("complete_dot").putExtra("dot_id", 404L))
    context().sendBroadcast(broadcast("complete_task").putExtra("task_id", 404L))
    // Runs the provider's main-thread work, which passes the checks to the database thread.
    shadowOf(Looper.getMainLooper()).idle()
    // The database thread runs its work in order: once this has run, both checks have.
    Single.just(0).subscribeOn(Schedulers.single()).blockingGet()
    assertEquals(emptyList<Throwable>(), errors)
  }
}
