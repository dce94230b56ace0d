/*
 * Runs FolderFragment inside a Robolectric MainActivity. Data is seeded through the shared
 * helpers, and each test waits until the list shows the expected titles before acting. Actions go
 * through the title popup, the sort menu, swipes and moves made by calling TaskItemTouchCallback
 * directly, selection mode with its dialogs, and the day-passed banner. Each test then checks the
 * rows against the stored tasks, dots and settings.
 */
package life.dots.ui.main.folder

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.MotionEvent
import android.view.View
import life.dots.R
import life.dots.alarm.AlarmStateHandler
import life.dots.app
import life.dots.context
import life.dots.database.model.DaysUntil
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.registerCalendarProvider
import life.dots.ui.main.MainActivity
import life.dots.ui.main.addDot
import life.dots.ui.main.addTask
import life.dots.ui.main.awaitPopup
import life.dots.ui.main.clickRow
import life.dots.ui.main.folderFragment
import life.dots.ui.main.holders
import life.dots.ui.main.idle
import life.dots.ui.main.inDb
import life.dots.ui.main.latestPopup
import life.dots.ui.main.settle
import life.dots.ui.main.startMain
import life.dots.ui.main.titles
import life.dots.ui.morning.MorningActivity
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FolderFragmentTest {

  private val today = LocalDate.now()
  private val zone = ZoneId.systemDefault()

  @Before
  fun setUp() = registerCalendarProvider()

  /**
   * Tasks are keyed by title, so each test uses distinct titles.
   */
  private fun tasks() = inDb { taskDao.getAll().blockingFirst() }.associateBy { it.title }

  private fun dots() = inDb { dotDao.getAll().blockingFirst() }

  private fun MainActivity.list() = findViewById<RecyclerView>(R.id.recycler)

  /**
   * Finds a task row or a dot row by its task's title, and throws if no row matches.
   */
  private fun RecyclerView.holder(title: String) = holders().first {
    (it as? TaskAdapter.TaskHolder)?.task?.title == title || (it as? TaskAdapter.BaseDotHolder)?.dot?.task?.title == title
  }

  private fun MainActivity.pickFolder(row: Int) {
    // The popup from an earlier pick is remembered so the wait ignores it and returns only the new
    // popup.
    val previous = latestPopup()
    findViewById<View>(R.id.custom_title_area).performClick()
    awaitPopup(previous).clickRow(row)
  }

  private fun MainActivity.swipe(title: String) {
    // onSwiped is called directly instead of through touch events. settle then lets the delayed
    // swipe handling run.
    TaskItemTouchCallback(this, folderFragment.adapter, folderFragment.viewModel)
        .onSwiped(list().holder(title), ItemTouchHelper.END)
    settle()
  }

  /**
   * The click only posts its work, so idle is needed before the dialog's effect happens.
   */
  private fun confirm(button: Int = DialogInterface.BUTTON_POSITIVE) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    idle()
  }

  /** The finger leaves the screen: ItemTouchHelper ends a drag. */
  private fun RecyclerView.lift() = onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

  @Test
  fun titlePopupSwitchesListsAndTheSortMenuReordersAndBothAreKept() {
    val work = inDb { folderDao.insert(Color.BLUE, "Work") }
    // Early is the oldest task and has low priority. It is the only task with a time, set for
    // tomorrow.
    val early = addTask("Early") {
      priority = Task.Priority.Low; createdAt = Date(1000)
      timeZone = zone.id; time = today.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
    }
    addTask("Urgent") { priority = Task.Priority.High; folderId = work.id; createdAt = Date(2000) }
    val plain = addTask("Plain") { createdAt = Date(3000) }
    // Both dots are on today: Early's is still open and Plain's is done.
    addDot(early, order = 1)
    addDot(plain, order = 2, done = true)
    inDb { daysUntilDao.insert(DaysUntil().apply { title = "Trip"; day = today.plusDays(3).toJulianDay() }) }
    val main = startMain()
    val list = main.list()
    waitUntil { list.titles() == listOf("Urgent", "Early", "Plain") }

    // Sorting by time puts the timed Early first. The choice is stored in the settings.
    shadowOf(main).clickMenuItem(R.id.action_sort_by_time)
    waitUntil { list.titles() == listOf("Early", "Urgent", "Plain") }
    assertEquals(FolderViewModel.SortBy.Time, app().settings.taskListSortBy)
    main.pickFolder(2)
    waitUntil { list.titles() == listOf("Early", "Plain") }
    main.pickFolder(3)
    // The third popup row is the Work folder, which shows only Urgent.
    waitUntil { list.titles() == listOf("Urgent") && app().settings.selectedFolderId == work.id }
    main.pickFolder(1)
    waitUntil { list.titles() == listOf("Early", "Plain") && app().settings.selectedFolderId == Folder.ID_TODAY }
    // On Today the countdown row comes before the dot rows.
    assertTrue(list.holders().first() is TaskAdapter.DaysUntilHolder)
    // One of today's two dots is done, so the progress is 0.5.
    assertEquals(0.5f, main.findViewById<life.dots.ui.widget.TodayProgressView>(R.id.progress).value)

    // A fresh start restores both the Today folder and the time sort from the settings.
    val again = startMain()
    waitUntil { again.list().titles() == listOf("Early", "Plain") }
    assertEquals(FolderViewModel.SortBy.Time, again.folderFragment.viewModel.sortBy.value)
  }

  @Test
  fun swipingCompletesATaskWithoutItsReminderAndTogglesItsDotOnToday() {
    // This one-off task has a reminder, so an alarm can be scheduled for it.
    val rent = addTask("Pay rent") {
      reminder = 10; timeZone = zone.id
      time = today.plusDays(1).atTime(10, 0).atZone(zone).toInstant().toEpochMilli()
    }
    addTask("Water plants") {
      rrule = "FREQ=WEEKLY"; time = today.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
    }
    AlarmStateHandler.scheduleReminder(context(), rent)
    val alarms = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    assertNotNull(alarms.nextScheduledAlarm)
    val main = startMain()
    val list = main.list()
    waitUntil { list.titles().size == 2 }

    // Swiping the one-off task archives it, cancels its alarm and drops it from the list.
    main.swipe("Pay rent")
    waitUntil { list.titles() == listOf("Water plants") }
    assertTrue(tasks()["Pay rent"]!!.archived)
    assertNull(alarms.nextScheduledAlarm)
    // The recurring task stays unarchived, and its title is struck through instead.
    main.swipe("Water plants")
    waitUntil {
      val title = (list.holder("Water plants") as TaskAdapter.TaskHolder).binding.title.text
      title is Spanned && title.getSpans(0, title.length, StrikethroughSpan::class.java).isNotEmpty()
    }
    assertFalse(tasks()["Water plants"]!!.archived)

    main.pickFolder(1)
    waitUntil { list.titles().size == 2 }
    // Both swipes left a completed dot on today, so the progress is 1.
    assertEquals(1f, main.findViewById<life.dots.ui.widget.TodayProgressView>(R.id.progress).value)
    // Swiping again on Today undoes the completion: the dot reopens, the task is unarchived and
    // the alarm comes back.
    main.swipe("Pay rent")
    waitUntil { main.findViewById<life.dots.ui.widget.TodayProgressView>(R.id.progress).value == 0.5f }
    assertFalse(tasks()["Pay rent"]!!.archived)
    assertNotNull(alarms.nextScheduledAlarm)
  }

  @Test
  fun selectionArchivesReprioritisesMovesAndDeletesEverySelectedTask() {
    val work = inDb { folderDao.insert(Color.BLUE, "Work") }
    // The createdAt values are 0, 1000 and 2000, so C, the newest, is listed first.
    listOf("A", "B", "C").forEachIndexed { i, title -> addTask(title) { createdAt = Date(1000L * i) } }
    val main = startMain()
    val fragment = main.folderFragment
    val list = main.list()
    waitUntil { list.titles() == listOf("C", "B", "A") }
    // A long press starts the selection with the first title, and plain clicks add the others.
    fun select(vararg titles: String) {
      list.holder(titles[0]).itemView.performLongClick()
      titles.drop(1).forEach { list.holder(it).itemView.performClick() }
    }

    select("A")
    // Clicking A again deselects it, so the confirmed archive changes nothing.
    list.holder("A").itemView.performClick()
    fragment.binding.archive.performClick()
    confirm()
    assertTrue(tasks().values.none { it.archived })

    select("A", "B")
    waitUntil { main.actionMode!!.title == "2" }
    fragment.binding.priority.performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.apply { performItemClick(adapter.getView(0, null, this), 0, 0) }
    idle()
    waitUntil { tasks().values.count { it.priority == Task.Priority.High } == 2 }
    // Finishing the priority change ends selection mode.
    assertNull(main.actionMode)
    select("A", "B")
    fragment.binding.folder.performClick()
    val folders = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
    // The folder dialog lists only the Work folder.
    waitUntil { folders.adapter!!.itemCount == 1 }
    folders.clickRow(0)
    waitUntil { tasks().values.count { it.folderId == work.id } == 2 }
    select("A")
    fragment.binding.archive.performClick()
    confirm()
    select("B")
    fragment.binding.delete.performClick()
    confirm()
    waitUntil { list.titles() == listOf("C") }
    // The archived task stays in the database, while the deleted one is gone.
    assertTrue(tasks()["A"]!!.archived)
    assertNull(tasks()["B"])
  }

  @Test
  fun onTodayTheSelectionDeletesDotsOrTheirTasksCompletely() {
    listOf("A", "B", "C").forEachIndexed { i, title -> addDot(addTask(title), order = i) }
    val main = startMain(folderId = Folder.ID_TODAY)
    val list = main.list()
    waitUntil { list.titles() == listOf("A", "B", "C") }

    list.holder("A").itemView.performLongClick()
    // The long press also starts an ItemTouchHelper drag. Lifting ends it so the next click
    // selects instead.
    list.lift()
    list.holder("B").itemView.performClick()
    main.folderFragment.binding.deleteDots.performClick()
    // The positive button removes only the selected dots, and their tasks remain.
    confirm()
    waitUntil { list.titles() == listOf("C") }
    assertEquals(3, tasks().size)
    list.holder("C").itemView.performLongClick()
    list.lift()
    main.folderFragment.binding.deleteDots.performClick()
    // The neutral button deletes the task itself along with its dot.
    confirm(DialogInterface.BUTTON_NEUTRAL)
    waitUntil { tasks().keys == setOf("A", "B") }
    assertTrue(dots().isEmpty())
  }

  @Test
  fun draggingADotStoresTheNewOrderForTheNextStart() {
    listOf("A", "B", "C").forEachIndexed { i, title -> addDot(addTask(title), order = i) }
    val main = startMain(folderId = Folder.ID_TODAY)
    val list = main.list()
    waitUntil { list.titles() == listOf("A", "B", "C") }

    list.holder("A").itemView.performLongClick()
    // Moving A onto B swaps them in the adapter. The order is written to the dots after the drag
    // ends.
    TaskItemTouchCallback(main, main.folderFragment.adapter, main.folderFragment.viewModel)
        .onMove(list, list.holder("A"), list.holder("B"))
    list.lift()
    waitUntil { list.titles() == listOf("B", "A", "C") }
    // The stored display orders now follow the new row order.
    waitUntil { dots().sortedBy { it.displayOrder }.map { tasks().values.first { t -> t.id == it.taskId }.title } == listOf("B", "A", "C") }

    val again = startMain(folderId = Folder.ID_TODAY)
    waitUntil { again.list().titles() == listOf("B", "A", "C") }
  }

  @Test
  fun aPassedDayShowsTheBannerThatMovesTheDayToTodayAndOpensMorningPlanning() {
    val yesterday = today.minusDays(1)
    addDot(addTask("Old"), yesterday)
    addDot(addTask("New"))
    // The stored day is yesterday, so Today lists yesterday's dot and the banner shows.
    val main = startMain(yesterday, Folder.ID_TODAY)
    val banner = main.findViewById<View>(R.id.day_passed_banner)
    val list = main.list()
    waitUntil { banner.visibility == View.VISIBLE && list.titles() == listOf("Old") }

    banner.performClick()
    // Clicking the banner moves the stored day to today right away and starts MorningActivity.
    assertEquals(today.toJulianDay(), app().settings.day)
    assertEquals(MorningActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    // The folder re-emits after a delay, so the list switches to today's dot only after settle.
    settle()
    waitUntil { list.titles() == listOf("New") && banner.visibility == View.GONE }
  }
}
