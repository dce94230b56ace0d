package life.dots.ui.main

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import life.dots.app
import life.dots.onIo
import life.dots.database.DotsDatabase
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.ui.main.folder.FolderFragment
import life.dots.ui.main.folder.TaskAdapter
import life.dots.ui.widget.ListPopupWindow
import life.dots.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import java.time.Duration

/** Starts the main screen past onboarding, with [day] as the stored day and [folderId] selected. */
fun startMain(day: LocalDate = LocalDate.now(), folderId: Long? = null): MainActivity {
  app().settings.day = day.toJulianDay()
  folderId?.let { app().settings.selectedFolderId = it }
  return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs [block] on the database off the main thread, as Room wants, and returns its result. */
fun <T : Any> inDb(block: DotsDatabase.() -> T): T = onIo { app().db.block() }

fun addTask(title: String, configure: Task.() -> Unit = {}): Task = inDb {
  Task().apply { this.title = title; configure(); id = taskDao.insert(this) }
}

fun addDot(task: Task, day: LocalDate = LocalDate.now(), order: Int = 0, done: Boolean = false): Dot = inDb {
  dotDao.insert(day.toJulianDay(), task.id!!, order).also {
    if (done) { it.status = Dot.Status.Completed; dotDao.update(it) }
  }
}

/** Runs what is posted to the main thread now, such as a dialog button's click. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets posted and delayed main-thread work run (swipe handling waits 100 ms, folder re-emits 500 ms). */
fun settle(millis: Long = 600) {
  shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
  waitUntil { true }
}

val MainActivity.folderFragment: FolderFragment
  get() = supportFragmentManager.fragments.first { it is FolderFragment } as FolderFragment

/**
 * Lays the list out tall enough for every row and returns the holders of its rows in order,
 * leaving out rows that are removed and only still animating away.
 */
fun RecyclerView.holders(): List<RecyclerView.ViewHolder> {
  measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
  layout(0, 0, 1080, 6000)
  return (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
      .filter { it.adapterPosition != RecyclerView.NO_POSITION }.sortedBy { it.adapterPosition }
}

/** The titles the task and dot rows show. */
fun RecyclerView.titles(): List<String> = holders().mapNotNull {
  when (it) {
    is TaskAdapter.TaskHolder -> it.binding.title.text.toString()
    is TaskAdapter.BaseDotHolder -> it.binding.title.text.toString()
    else -> null
  }
}

fun RecyclerView.clickRow(position: Int) = holders()[position].itemView.performClick()

/** Waits for a popup list other than [previous] to show and returns its list. */
fun awaitPopup(previous: Any? = null): RecyclerView {
  waitUntil { shadowOf(app()).latestPopupWindow.let { it != null && it !== previous && it.isShowing } }
  return (shadowOf(app()).latestPopupWindow as ListPopupWindow).recyclerView
}

fun latestPopup(): Any? = shadowOf(app()).latestPopupWindow
