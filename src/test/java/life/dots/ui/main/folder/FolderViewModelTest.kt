/*
 * Tests FolderViewModel without any UI. A folder is pushed into its folder subject, onStart starts
 * loading into dataSet, and values pushed into sortBy reorder the list. The second test obtains
 * the model through a ViewModelProvider and the app's ViewModelFactory, so clearing the store
 * clears the model. It checks that results arrive on the main thread and that nothing loads after
 * clearing.
 */
package life.dots.ui.main.folder

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelStore
import android.os.Looper
import life.dots.ViewModelFactory
import life.dots.app
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.main.addDot
import life.dots.ui.main.addTask
import life.dots.ui.main.inDb
import life.dots.ui.main.settle
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FolderViewModelTest {

  @Test
  fun sortsByDefaultTimeAndPriorityWithTheLastCheckedDayBreakingTies() {
    val zone = ZoneId.systemDefault()
    val tomorrow = LocalDate.now().plusDays(1)
    // This task is high priority and the oldest, and it has a completed dot yesterday.
    val done = addTask("Done yesterday") { priority = Task.Priority.High; createdAt = Date(1000) }
    addDot(done, LocalDate.now().minusDays(1), done = true)
    addTask("Late") {
      priority = Task.Priority.Low; createdAt = Date(2000)
      timeZone = zone.id; time = tomorrow.atTime(18, 0).atZone(zone).toInstant().toEpochMilli()
    }
    addTask("Soon") {
      createdAt = Date(3000)
      timeZone = zone.id; time = tomorrow.atTime(8, 0).atZone(zone).toInstant().toEpochMilli()
    }
    // This task is high priority and the newest, with no time.
    addTask("Newest") { priority = Task.Priority.High; createdAt = Date(4000) }
    val viewModel = FolderViewModel(app(), app().db)
    viewModel.folder.onNext(Folder.ALL)
    viewModel.onStart()

    // Under Priority, both High tasks come first, and Newest precedes the one with yesterday's
    // completed dot. Under Time, the two timed tasks lead in clock order.
    mapOf(
        FolderViewModel.SortBy.Default to listOf("Newest", "Soon", "Late", "Done yesterday"),
        FolderViewModel.SortBy.Time to listOf("Soon", "Late", "Newest", "Done yesterday"),
        FolderViewModel.SortBy.Priority to listOf("Newest", "Done yesterday", "Late", "Soon")
    ).forEach { (sortBy, titles) ->
      viewModel.sortBy.onNext(sortBy)
      waitUntil { viewModel.dataSet.value?.tasks?.map { it.title } == titles }
    }
    // Stops the loading that onStart began.
    viewModel.onStop()
  }

  @Test
  fun aFoldersListArrivesOnTheMainThreadAndAClearedViewModelLoadsNoMore() {
    val work = inDb { folderDao.insert(0xff00ff00.toInt(), "Work") }
    addTask("Plan") { folderId = work.id }
    val store = ViewModelStore()
    val viewModel = ViewModelProvider(store, ViewModelFactory(app(), app().db)).get(FolderViewModel::class.java)
    val threads = mutableSetOf<Thread>()
    // Records the thread of every dataSet emission.
    viewModel.dataSet.subscribe { threads += Thread.currentThread() }
    viewModel.folder.onNext(work)
    viewModel.onStart()
    waitUntil { viewModel.dataSet.value?.tasks?.map { it.title } == listOf("Plan") }
    assertEquals(setOf(Looper.getMainLooper().thread), threads)

    viewModel.onStop()
    // Clearing the store clears the view model, after which it should load nothing more.
    store.clear()
    addTask("Later") { folderId = work.id }
    // Once a fresh query sees the new task, a load still running would have been told too.
    inDb { taskDao.getListWithLastCheckedDayInFolder(work.id!!).filter { it.size == 2 }.blockingFirst() }
    // The pause gives any background load time to finish, and settle then runs whatever it posted
    // to the main thread.
    Thread.sleep(300)
    settle()
    // The new task never reaches dataSet.
    assertEquals(listOf("Plan"), viewModel.dataSet.value!!.tasks!!.map { it.title })
  }
}
