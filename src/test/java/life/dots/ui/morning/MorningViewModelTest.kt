/*
 * Checks how MorningViewModel sorts tasks into tabs. It seeds one task for each case, pushes today
 * into the view model's date subject and waits for the category list. It then compares each tab's
 * title, sorted block titles and colour in order. Tabs not tied to a folder carry -1 as colour,
 * the folder tab carries its folder colour, and the others tab is dark grey. The archived task
 * appears in no tab.
 */
package life.dots.ui.morning

import android.graphics.Color
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.insertTask
import life.dots.onIo
import life.dots.utcMidnight
import life.dots.util.DateTimeUtils
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class MorningViewModelTest {

  @Test
  fun eachTaskLandsInTheTabsOfItsRule() {
    val today = LocalDate.now().toJulianDay()
    val work = onIo { app().db.folderDao.insert(0xff4caf50.toInt(), "Work") }
    // An open dot two days back. It produces a first tab titled with that date.
    insertTask(Task().apply { title = "Carried" }, today - 2)
    // A dot completed two days back. It lands in the others tab rather than in the dated one.
    insertTask(Task().apply { title = "Done before" }, today - 2, Dot.Status.Completed)
    insertTask(Task().apply { title = "Due"; time = utcMidnight(today) })
    insertTask(Task().apply { title = "Soon"; time = utcMidnight(today + 3) })
    // Nine days ahead falls outside the upcoming tab, which takes the three-day task, so this task
    // goes to others.
    insertTask(Task().apply { title = "Later"; time = utcMidnight(today + 9) })
    insertTask(Task().apply { title = "Urgent"; priority = Task.Priority.High })
    insertTask(Task().apply { title = "Filed"; folderId = work.id })
    insertTask(Task().apply { title = "Planned" }, today)
    insertTask(Task().apply { title = "Gone"; archived = true })

    val viewModel = MorningViewModel(app(), app().db)
    // The view model builds tabs only for the day pushed here.
    viewModel.date.onNext(today)
    waitUntil { viewModel.categoryData.value!!.isNotEmpty() }

    // Block titles are sorted because only tab membership is asserted, not the order within a tab.
    val tabs = viewModel.categoryData.value!!.map { Triple(it.title, it.blocks.map { b -> b.title }.sorted(), it.color) }
    assertEquals(listOf(
        Triple(DateTimeUtils.date(localDateOf(today - 2)), listOf("Carried"), -1),
        Triple("\uD83D\uDEA9 " + context().getString(R.string.today), listOf("Due"), -1),
        Triple(context().getString(R.string.upcoming), listOf("Soon"), -1),
        Triple(context().getString(R.string.priority), listOf("Urgent"), -1),
        Triple("Work", listOf("Filed"), 0xff4caf50.toInt()),
        Triple(context().getString(R.string.morning_others), listOf("Done before", "Later"), Color.DKGRAY)
    ), tabs)
  }
}
