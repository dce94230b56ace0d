/*
 * Calls buildData on the view model directly, on the IO helper. Each result is flattened into "day
 * title" strings, so order and filtering are checked together.
 */
package life.dots.ui.logbook

import life.dots.app
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.insertTask
import life.dots.onIo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogbookViewModelTest {

  @Test
  fun theLogKeepsDoneDotsUnlessShowAllAndFiltersByTitle() {
    // Days 100 and 102 are done, while 101 and 103 are open.
    insertTask(Task().apply { title = "Buy milk" }, 100, Dot.Status.Completed)
    insertTask(Task().apply { title = "Call mum" }, 102, Dot.Status.Completed)
    insertTask(Task().apply { title = "Buy bread" }, 101)
    insertTask(Task().apply { title = "Fix bike" }, 103)
    val viewModel = LogbookViewModel(app(), app().db)
    val log = { showAll: Boolean, text: String ->
      onIo { viewModel.buildData(showAll, text).blockingFirst().snapshot().map { "${it.dot.day} ${it.task!!.title}" } }
    }

    // Without show-all only done dots remain, newest day first.
    assertEquals(listOf("102 Call mum", "100 Buy milk"), log(false, ""))
    assertEquals(listOf("103 Fix bike", "102 Call mum", "101 Buy bread", "100 Buy milk"), log(true, ""))
    // The filter ignores case, so "buy" matches "Buy milk", and "Buy bread" is dropped because it
    // is not done.
    assertEquals(listOf("100 Buy milk"), log(false, "buy"))
    assertEquals(listOf("101 Buy bread", "100 Buy milk"), log(true, "Buy"))
  }
}
