/*
 * Tests the logbook screen and the folder chip drawing. The first test stores two completed dots
 * and one open dot. It checks that the list starts with only the completed ones, newest first.
 * Then the show-all switch and the search query in the toolbar change the list. The second test
 * draws with real graphics, so pixel values can be read back.
 */
package life.dots.ui.logbook

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SearchView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.TextView
import life.dots.R
import life.dots.context
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertTask
import life.dots.ui.widget.FolderSpan
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class LogbookActivityTest {

  @Test
  fun theLogbookListsDoneDotsNewestFirstAndSearchesAndShowsAll() {
    val today = LocalDate.now().toJulianDay()
    // The day and status go to the dot stored with the task. Swim gets no status, so it counts as
    // not done.
    insertTask(Task().apply { title = "Read" }, today - 1, Dot.Status.Completed)
    insertTask(Task().apply { title = "Run" }, today, Dot.Status.Completed)
    insertTask(Task().apply { title = "Swim" }, today)

    val logbook = Robolectric.buildActivity(LogbookActivity::class.java).setup().get()
    val recycler = logbook.binding.recycler
    val titles = { (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
    waitUntil { titles() == listOf("Run", "Read") }
    assertEquals(View.GONE, logbook.binding.empty.visibility)

    val menu = logbook.binding.toolbar.menu
    (menu.findItem(R.id.action_show_all).actionView.findViewById<SwitchCompat>(R.id.switch_view)).isChecked = true
    // Swim and Run share today, so either order is accepted.
    waitUntil { titles() == listOf("Swim", "Run", "Read") || titles() == listOf("Run", "Swim", "Read") }
    (menu.findItem(R.id.action_search).actionView as SearchView).setQuery("sw", false)
    // The query "sw" matches "Swim" despite the case difference.
    waitUntil { titles() == listOf("Swim") }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun aFolderChipsColourStaysOutOfTheSharedBackground() {
    val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
    // The span paints a red chip into the bitmap first.
    FolderSpan(context(), Color.RED).draw(Canvas(bitmap), "    ", 0, 4, 0f, 0, 15, 20, Paint())
    // The same background loaded again, as a folder chip has it, keeps its own grey.
    ContextCompat.getDrawable(context(), R.drawable.bg_folder_round_rect)!!.apply { setBounds(0, 0, 40, 20) }.draw(Canvas(bitmap))
    // The centre pixel must match the drawable's own colour, not the red set on the span.
    assertEquals(0xff757575.toInt(), bitmap.getPixel(20, 10))
  }
}
