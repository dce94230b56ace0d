/*
 * Supplies the rows of a home-screen collection widget that shows one folder, chosen by
 * widgetSettings.folderId. onDataSetChanged loads data synchronously into three nullable lists and
 * pushes a progress value to the widget header. getCount and getViewAt then treat the lists as one
 * sequence: days-until rows first, then dots, then tasks. Each row gets fill-in intents for its
 * check button and its body, and Android merges these into the collection's pending intent
 * template. The row builders dereference the lists with !!, so they depend on onDataSetChanged
 * having filled them first.
 */
package life.dots.widget.folder

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import javax.inject.Inject

import life.dots.R
import life.dots.Settings
import life.dots.database.DotsDatabase
import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.database.model.Task.Priority
import life.dots.di.qualifier.AppContextQualifier
import life.dots.widget.WidgetSettings

import org.threeten.bp.LocalDate

import timber.log.Timber

class FolderWidgetAdapter @Inject constructor(
  @AppContextQualifier val context: Context
) : RemoteViewsService.RemoteViewsFactory {
  @Inject lateinit var db: DotsDatabase
  @Inject lateinit var settings: Settings
  @Inject lateinit var widgetSettings: WidgetSettings

  /**
   * Captured at construction and refreshed on every onDataSetChanged; days-until rows format their
   * dates relative to it.
   */
  var today = LocalDate.now()
  /**
   * Null means not loaded. The today folder fills daysUntils and dots, and every other folder
   * fills only tasks.
   */
  var daysUntils: List<DaysUntil>? = null
  var dots: List<Dot>? = null
  var tasks: List<Task>? = null

  override fun onCreate() {
    Timber.i("FolderWidgetAdapter onCreate")
  }

  override fun getLoadingView(): RemoteViews {
    Timber.i("getLoadingView")
    return RemoteViews(context.packageName, R.layout.widget_folder_loading)
  }

  override fun getCount(): Int {
    // For example, 2 days-until entries, 3 dots and no tasks give 5 rows; unloaded lists count as
    // 0.
    return (daysUntils?.size ?: 0) + (dots?.size ?: 0) + (tasks?.size ?: 0)
  }

  override fun getViewTypeCount(): Int {
    return 3
  }

  override fun hasStableIds(): Boolean {
    // Item ids are plain positions, so they shift whenever the lists change and cannot be declared
    // stable.
    return false
  }

  /**
   * Worked example with 2 days-until entries and 3 dots: index 1 is days-until 1; index 4 gives
   * dotIndex 2, which is dot 2; index 5 gives dotIndex 3, which is task 0.
   */
  override fun getViewAt(index: Int): RemoteViews {
    val daysUntilsSize = daysUntils?.size ?: 0
    if (index < daysUntilsSize) {
      return getDaysUntilView(index)
    }
    val dotsSize = dots?.size ?: 0
    val dotIndex = index - daysUntilsSize
    return if (dotIndex < dotsSize) {
      getDotView(dotIndex)
    } else {
      getTaskView(dotIndex - dotsSize)
    }
  }

  private fun getDaysUntilView(index: Int): RemoteViews {
    val daysUntil = daysUntils!![index]
    val view = RemoteViews(context.packageName, R.layout.widget_folder_item_days_until)
    view.setTextViewText(R.id.days_until, daysUntil.formattedDate(today))
    view.setTextViewText(R.id.title, daysUntil.title)
    return view
  }

  private fun getDotView(index: Int): RemoteViews {
    val dot = dots!![index]
    // onDataSetChanged attaches the joined task to each dot, and this !! relies on that step.
    val task = dot.task!!
    val view = RemoteViews(context.packageName, R.layout.widget_folder_item_task)
    // High, Medium and Low each tint the priority icon through a reflective setColorFilter call by
    // name; any other value hides the icon.
    when (task.priority) {
      Priority.High -> {
        view.setViewVisibility(R.id.priority, View.VISIBLE)
        view.setInt(
          R.id.priority, "setColorFilter",
          context.getColor(R.color.priority_high)
        )
      }
      Priority.Medium -> {
        view.setViewVisibility(R.id.priority, View.VISIBLE)
        view.setInt(
          R.id.priority, "setColorFilter",
          context.getColor(R.color.priority_medium)
        )
      }
      Priority.Low -> {
        view.setViewVisibility(R.id.priority, View.VISIBLE)
        view.setInt(
          R.id.priority, "setColorFilter",
          context.getColor(R.color.priority_low)
        )
      }
      else -> {
        view.setViewVisibility(R.id.priority, View.GONE)
      }
    }
    // The check button sends the dot id with the complete_dot action, and tapping the row body
    // opens the dot's task.
    view.setOnClickFillInIntent(R.id.check, getCompleteDotIntent(dot.id!!))
    view.setOnClickFillInIntent(R.id.item, getViewIntent(task))
    view.setTextViewText(R.id.text, task.title)
    if (task.time != null) {
      val text = task.getFormattedTime(settings.day)
      // Unlike getTaskView, a dot row also hides the date when the formatted text is null or
      // blank, not only when time is null.
      if (text.isNullOrBlank()) {
        view.setViewVisibility(R.id.date, View.GONE)
      } else {
        view.setViewVisibility(R.id.date, View.VISIBLE)
        view.setTextViewText(R.id.date, text)
      }
    } else {
      view.setViewVisibility(R.id.date, View.GONE)
    }
    return view
  }

  private fun getTaskView(index: Int): RemoteViews {
    val task = tasks!![index]
    val view = RemoteViews(context.packageName, R.layout.widget_folder_item_task)
    when (task.priority) {
      Priority.High -> {
        view.setViewVisibility(R.id.priority, View.VISIBLE)
        view.setInt(
          R.id.priority, "setColorFilter",
          context.getColor(R.color.priority_high)
        )
      }
      Priority.Medium -> {
        view.setViewVisibility(R.id.priority, View.VISIBLE)
        view.setInt(
          R.id.priority, "setColorFilter",
          context.getColor(R.color.priority_medium)
        )
      }
      Priority.Low -> {
        view.setViewVisibility(R.id.priority, View.VISIBLE)
        view.setInt(
          R.id.priority, "setColorFilter",
          context.getColor(R.color.priority_low)
        )
      }
      else -> {
        view.setViewVisibility(R.id.priority, View.GONE)
      }
    }
    // Task rows complete the task itself by task id, whereas dot rows complete by dot id.
    view.setOnClickFillInIntent(R.id.check, getCompleteTaskIntent(task.id!!))
    view.setOnClickFillInIntent(R.id.item, getViewIntent(task))
    view.setTextViewText(R.id.text, task.title)
    if (task.time != null) {
      view.setViewVisibility(R.id.date, View.VISIBLE)
      view.setTextViewText(R.id.date, task.getFormattedTime(settings.day))
    } else {
      view.setViewVisibility(R.id.date, View.GONE)
    }
    return view
  }

  private fun getViewIntent(task: Task): Intent {
    val intent = Intent()
    intent.setAction(Intent.ACTION_VIEW)
    intent.putExtra("task_id", task.id!!)
    // The folder_id extra is present only for tasks that belong to a folder.
    if (task.folderId != null) intent.putExtra("folder_id", task.folderId!!)
    return intent
  }

  private fun getCompleteTaskIntent(taskId: Long): Intent {
    val intent = Intent()
    intent.action = "complete_task"
    intent.putExtra("task_id", taskId)
    return intent
  }

  private fun getCompleteDotIntent(dotId: Long): Intent {
    val intent = Intent()
    intent.action = "complete_dot"
    intent.putExtra("dot_id", dotId)
    return intent
  }

  /**
   * blockingFirst waits for the first emission of each query, so the lists are filled before the
   * framework calls getCount and getViewAt.
   */
  override fun onDataSetChanged() {
    val day = settings.day
    today = LocalDate.now()
    // Clearing all three lists first keeps rows from a previously selected folder out of the new
    // count.
    daysUntils = null
    tasks = null
    dots = null
    when (widgetSettings.folderId) {
      // Days-until entries plus the day's open dots
      Folder.ID_TODAY -> {
        daysUntils = db.daysUntilDao.getList().blockingFirst()
        val dotAndTasks = db.dotDao.getFilledList(day).blockingFirst()
        val size = dotAndTasks.size
        // Progress is the percentage of completed dots, truncated toward zero. For example, 3 of 4
        // gives 75, and 2 of 3 gives 66.666…, shown as 66. An empty day skips the division and
        // sends 0.
        val completedSize = dotAndTasks.filter { it.dot.status == Dot.Status.Completed }.count()
        if (size > 0) {
          val progress = (completedSize.toFloat() / size.toFloat()) * 100
          updateProgress(progress.toInt())
        } else {
          updateProgress(0)
        }
        // Only dots still needing action are listed, and each one carries its joined task for
        // getDotView.
        dots = dotAndTasks.filter { it.dot.status == Dot.Status.NeedsAction }.map {
          it.dot.task = it.task
          it.dot
        }.toList()
      }
      Folder.ID_INBOX -> {
        // Folders other than today have no progress, so the bar is reset to 0.
        updateProgress(0)
        tasks = db.taskDao.getListWithLastCheckedDayInInbox()
            .blockingFirst()
            .map {
              // The lastCheckedDay from the query row is copied onto the task object before it is
              // listed.
              it.task.lastCheckedDay = it.lastCheckedDay
              it.task
            }.toList()
      }
      else -> {
        updateProgress(0)
        tasks = db.taskDao.getListWithLastCheckedDayInFolder(widgetSettings.folderId)
            .blockingFirst()
            .map {
              it.task.lastCheckedDay = it.lastCheckedDay
              it.task
            }
      }
    }
  }

  private fun updateProgress(progress: Int) {
    // A partial update changes only the progress bar of widget_folder. It goes to every widget id
    // registered for FolderWidgetProvider, not only the widget this factory serves.
    val views = RemoteViews(context.packageName, R.layout.widget_folder)
    views.setProgressBar(R.id.progress, 100, progress, false)
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, FolderWidgetProvider::class.java)
    val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
    appWidgetManager.partiallyUpdateAppWidget(widgetIds, views)
  }

  override fun onDestroy() {
    Timber.i("onDestroy")
  }

  override fun getItemId(index: Int): Long {
    // The row position serves as the id, which matches hasStableIds returning false.
    return index.toLong()
  }
}
