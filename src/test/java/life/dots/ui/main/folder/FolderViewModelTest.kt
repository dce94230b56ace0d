package life.dots.ui.main.folder

import life.dots.app
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.main.addDot
import life.dots.ui.main.addTask
import life.dots.waitUntil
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
    addTask("Newest") { priority = Task.Priority.High; createdAt = Date(4000) }
    val viewModel = FolderViewModel(app(), app().db)
    viewModel.folder.onNext(Folder.ALL)
    viewModel.onStart()

    mapOf(
        FolderViewModel.SortBy.Default to listOf("Newest", "Soon", "Late", "Done yesterday"),
        FolderViewModel.SortBy.Time to listOf("Soon", "Late", "Newest", "Done yesterday"),
        FolderViewModel.SortBy.Priority to listOf("Newest", "Done yesterday", "Late", "Soon")
    ).forEach { (sortBy, titles) ->
      viewModel.sortBy.onNext(sortBy)
      waitUntil { viewModel.dataSet.value?.tasks?.map { it.title } == titles }
    }
    viewModel.onStop()
  }
}
