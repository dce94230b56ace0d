/*
 * Drives a folder's task list screen. It restores the folder and sort order from settings, then,
 * while started, reloads on each change to either. The reload runs one of four database queries,
 * attaches folders, last-checked days and the days-until list, and publishes a TaskDataSet on the
 * main thread. Two id-keyed maps hold the user's selected tasks and dots. The bulk actions copy
 * those ids, write on DatabaseExecutor, cancel or reschedule reminders where tasks can be deleted,
 * archived or completed, and then empty the selection. onStart and onStop must be called in pairs.
 */
package life.dots.ui.main.folder

import android.app.Application
import android.databinding.ObservableArrayMap
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.comparisons.compareBy
import life.dots.App
import life.dots.alarm.AlarmStateHandler
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.dao.DaoFacade
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.base.BaseViewModel
import life.dots.ui.main.MainActivity
import timber.log.Timber

class FolderViewModel(
  application: Application,
  db: DotsDatabase
) : BaseViewModel(application, db), MainActivity.PageItemDelegate {

  /**
   * Each value is stored in settings by its key. valueOfKey maps a key back to its value, so
   * "priority" gives Priority, while null or an unknown key such as "abc" gives Default.
   */
  enum class SortBy(val key: String) {
    Default("default"),
    Time("time"),
    Priority("priority");

    companion object {
      fun valueOfKey(key: String?): SortBy {
        values().forEach {
          if (it.key == key) {
            return it
          }
        }
        return Default
      }
    }
  }

  /**
   * Holds the subscription of the query now feeding dataSet. loadTaskList disposes it before
   * starting the next one, so an older query cannot overwrite the newer result.
   */
  private var disposableForLoad: Disposable? = null

  var tasks: Flowable<List<Task>>? = null
  val title = BehaviorSubject.create<CharSequence>()

  override val inputCardVisibility = BehaviorSubject.createDefault(View.VISIBLE)

  override val actionModeTitle = BehaviorSubject.createDefault<CharSequence>("0")

  private val disposals = CompositeDisposable()

  /**
   * Filled by onStart and emptied by onStop, so the folder/sort subscription only lives between
   * those calls.
   */
  private val disposablesOnStop = CompositeDisposable()

  /**
   * Carries the latest load result. The Today folder fills dots, and every other folder fills
   * tasks.
   */
  val dataSet = BehaviorSubject.create<TaskDataSet>()
  val progress = BehaviorSubject.createDefault(0f)
  /**
   * Both maps are keyed by row id. The bulk actions pass these keys to the DAOs; deleteTasksByDots
   * uses the dots' taskId instead.
   */
  val selectedTasks = ObservableArrayMap<Long, Task>()
  val selectedDots = ObservableArrayMap<Long, Dot>()
  val folder = BehaviorSubject.create<Folder>()
  val folders by lazy { db.folderDao.getList() }
  /**
   * Seeded from settings in init, so onStart's combineLatest only needs a folder before its first
   * reload.
   */
  val sortBy = BehaviorSubject.create<SortBy>()

  /**
   * The three built-in ids map to constant folders without a query; any other id is looked up on
   * the io scheduler. A value from the lookup becomes the folder, and the completion callback
   * publishes Folder.ALL. An error is only logged and publishes nothing, so no reload starts until
   * a folder arrives.
   */
  init {
    sortBy.onNext(App.get().settings.taskListSortBy)
    val folderId = App.get().settings.selectedFolderId
    when {
      folderId == Folder.ID_ALL -> {
        folder.onNext(Folder.ALL)
      }
      folderId == Folder.ID_TODAY -> {
        folder.onNext(Folder.TODAY)
      }
      folderId == Folder.ID_INBOX -> {
        folder.onNext(Folder.INBOX)
      }
      else -> {
        db.folderDao.get(folderId)
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<Folder> {
              this@FolderViewModel.folder.onNext(it)
            }, Consumer {
              Timber.i("folder throwable $it")
            }, Action {
              this.folder.onNext(Folder.ALL)
            })
      }
    }
  }

  override fun onCleared() {
    // This clears the subscriptions tied to the ViewModel's lifetime and the running load. The
    // onStart subscriptions are released in onStop.
    disposals.clear()
    disposableForLoad?.dispose()
    super.onCleared()
  }

  /**
   * combineLatest waits until both folder and sortBy have a value, then reloads on every new pair.
   * LATEST keeps only the newest pending pair. A folder whose id is null is loaded but not saved
   * as the selected folder.
   */
  fun onStart() {
    folder.toFlowable(BackpressureStrategy.LATEST)
        .combineLatest(sortBy.toFlowable(BackpressureStrategy.LATEST))
        .subscribe({
          val folder = it.first
          val sortBy = it.second
          Timber.i("sort $sortBy")
          loadTaskList(folder, sortBy)
          folder.id?.let {
            App.get().settings.selectedFolderId = it
          }
        })
        .addTo(disposablesOnStop)
  }

  fun onStop() {
    disposablesOnStop.clear()
  }

  /**
   * The previous query is disposed first. Today ignores sortBy. Any folder that is not one of the
   * three built-ins must carry a non-null id.
   */
  private fun loadTaskList(folder: Folder, sortBy: SortBy) {
    disposableForLoad?.dispose()
    disposableForLoad = when {
      folder.isAll() -> loadAll(sortBy)
      folder.isToday() -> loadToday()
      folder.isInbox() -> loadInbox(sortBy)
      else -> loadTasksInFolder(folder.id!!, sortBy)
    }
  }

  /**
   * An emission from either the task query or the folder query reruns the map. Folders are indexed
   * by id, so a task with folderId 5 gets entry 5, or null if no such folder is stored.
   * blockingGet returns at once because fromIterable works on an in-memory list. The sorted list
   * is paired with the days-until list and published on the main thread.
   */
  private fun loadTasksInFolder(folderId: Long, sortBy: SortBy): Disposable {
    return db.taskDao
        .getListWithLastCheckedDayInFolder(folderId)
        .combineLatest(db.folderDao.getAll())
        .map {
      val folderList = Flowable.fromIterable(it.second)
          .toMap(Folder::id)
          .blockingGet()
      val list = Flowable.fromIterable(it.first)
          .map {
            val item = it.task
            item.folder = folderList[item.folderId]
            item.lastCheckedDay = it.lastCheckedDay
            item
          }
          .toList()
          .blockingGet()
      sortTaskListBy(list, sortBy)
      list
    }
        .combineLatest(db.daysUntilDao.getList())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          dataSet.onNext(
              TaskDataSet(
                  daysUntils = it.second,
                  tasks = it.first
              )
          )
        })
  }

  /**
   * Same path as a folder load but without the folder join, so each task keeps whatever folder
   * value the row mapping gave it.
   */
  private fun loadInbox(sortBy: SortBy): Disposable {
    return db.taskDao
        .getListWithLastCheckedDayInInbox()
        .map {
          val list = Flowable.fromIterable(it)
              .map {
                val item = it.task
                item.lastCheckedDay = it.lastCheckedDay
                item
              }
              .toList()
              .blockingGet()
          sortTaskListBy(list, sortBy)
          list
        }
        .combineLatest(db.daysUntilDao.getList())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          dataSet.onNext(
              TaskDataSet(
                  daysUntils = it.second,
                  tasks = it.first
              )
          )
        })
  }

  /**
   * The day is read once when the load starts; a later day change takes effect only on the next
   * reload. Dots come back unsorted, and a dot's task gets its folder only when it is a Task.
   */
  private fun loadToday(): Disposable {
    val day = getApplication<App>().settings.day
    return Flowables.combineLatest(
        db.folderDao.getAll(),
        db.dotDao
            .getFilledList(day)
    ).map {
      val folderList = Flowable.fromIterable(it.first)
          .toMap(Folder::id)
          .blockingGet()
      Flowable.fromIterable(it.second)
          .map {
            val item = it.dot
            item.task = it.task
            if (item.task is Task) {
              (item.task as Task).folder = folderList[(item.task as Task).folderId]
            }
            item
          }
          .toList()
          .blockingGet()
    }.combineLatest(db.daysUntilDao.getList())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          dataSet.onNext(
              TaskDataSet(
                  daysUntils = it.second,
                  dots = it.first
              )
          )
        }
  }

  /**
   * Same join as loadTasksInFolder but over every task, with both lists from a single
   * combineLatest.
   */
  private fun loadAll(sortBy: SortBy): Disposable {
    return Flowables.combineLatest(
        db.taskDao.getListWithLastCheckedDay(),
        db.folderDao.getAll()
    ).map {
      val folderList = Flowable.fromIterable(it?.second)
          .toMap(Folder::id)
          .blockingGet()
      val list = Flowable.fromIterable(it?.first)
          .map {
            val item = it.task
            item?.lastCheckedDay = it.lastCheckedDay
            item?.folder = folderList[item?.folderId]
            item
          }
          .toList()
          .blockingGet()
      sortTaskListBy(list, sortBy)
      list
    }
        .combineLatest(db.daysUntilDao.getList())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          dataSet.onNext(
              TaskDataSet(
                  daysUntils = it.second,
                  tasks = it.first
              )
          )
        }
  }

  /**
   * Sorts in place with a stable sort. Time puts tasks without sortingTime last by treating them
   * as Long.MAX_VALUE. Priority negates the value so higher comes first, e.g. 2, 0, 1 becomes 2,
   * 1, 0. Default orders by lastCheckedDay, then newest createdAt first. Each ordering then falls
   * back to lastCheckedDay.
   */
  private fun sortTaskListBy(list: MutableList<Task>, sortBy: SortBy) {
    when (sortBy) {
      SortBy.Time -> list.sortWith(compareBy({ it.sortingTime ?: Long.MAX_VALUE }, { it.lastCheckedDay }))
      SortBy.Priority -> list.sortWith(compareBy({ -it.priority.value }, { it.lastCheckedDay }))
      else -> list.sortWith(compareBy({ it.lastCheckedDay }, { -it.createdAt.time }))
    }
  }

  /**
   * Applies exactly the same three orderings as sortTaskListBy.
   */
  private fun sortDotListBy(list: MutableList<Task>, sortBy: SortBy) {
    when (sortBy) {
      SortBy.Time -> list.sortWith(compareBy({ it.sortingTime ?: Long.MAX_VALUE }, { it.lastCheckedDay }))
      SortBy.Priority -> list.sortWith(compareBy({ -it.priority.value }, { it.lastCheckedDay }))
      else -> list.sortWith(compareBy({ it.lastCheckedDay }, { -it.createdAt.time }))
    }
  }

  /**
   * The ids are copied into an array before the selection is cleared. The clear runs at once,
   * while the delete and reminder cancellation run later on the executor. An empty selection only
   * clears.
   */
  fun deleteTasks() {
    if (selectedTasks.size > 0) {
      selectedTasks.keys.toLongArray().let {
        DatabaseExecutor.execute {
          db.taskDao.delete(*it)
          AlarmStateHandler.cancelReminders(getApplication<Application>(), *it)
        }
      }
    }
    selectedTasks.clear()
  }

  /**
   * Deletes the tasks that own the selected dots, not only the dots. Two selected dots of one task
   * give that task id twice.
   */
  fun deleteTasksByDots() {
    if (selectedDots.size > 0) {
      selectedDots.values.map { it.taskId }
          .toLongArray()
          .let {
            DatabaseExecutor.execute {
              db.taskDao.delete(*it)
              AlarmStateHandler.cancelReminders(getApplication<Application>(), *it)
            }
          }
    }
    selectedDots.clear()
  }

  /**
   * Removes only the dot rows; reminders are left as they are.
   */
  fun deleteDots() {
    if (selectedDots.size > 0) {
      selectedDots.keys.toLongArray().let {
        DatabaseExecutor.execute { db.dotDao.delete(*it) }
      }
    }
    selectedDots.clear()
  }

  /**
   * The new folder is published from the executor thread. Through onStart's subscription this
   * switches the list to it and saves its id.
   */
  fun createFolder(color: Int, folderName: String) {
    DatabaseExecutor.execute {
      val folder = db.folderDao.insert(color, folderName)
      this.folder.onNext(folder)
    }
  }

  /**
   * Moves the selected tasks to the given folder's id, then empties the selection.
   */
  fun changeFolder(folder: Folder) {
    if (selectedTasks.size > 0) {
      selectedTasks.keys.toLongArray()
          .let {
            DatabaseExecutor.execute {
              db.taskDao.updateFolder(folder.id, *it)
            }
          }
    }
    selectedTasks.clear()
  }

  fun changePriority(priority: Task.Priority) {
    if (selectedTasks.size > 0) {
      selectedTasks.keys.toLongArray()
          .let {
            DatabaseExecutor.execute {
              db.taskDao.updatePriority(priority, *it)
            }
          }
    }
    selectedTasks.clear()
  }

  /**
   * Passes true to taskDao.complete for the selected ids and cancels their reminders in the same
   * background job.
   */
  fun archiveTasks() {
    if (selectedTasks.size > 0) {
      selectedTasks.keys.toLongArray()
          .let {
            DatabaseExecutor.execute {
              db.taskDao.complete(true, *it)
              AlarmStateHandler.cancelReminders(getApplication<Application>(), *it)
            }
          }
    }
    selectedTasks.clear()
  }

  fun changeDotStatus(dot: Dot, status: Dot.Status) {
    DatabaseExecutor.execute {
      // The status change is atomic. Reminder handling runs afterwards, outside the transaction,
      // and reads the task as the change left it in the database.
      db.runInTransaction(Runnable {
        DaoFacade(db).changeDotStatus(dot, status)
      })
      val task = db.taskDao.get(dot.taskId).blockingGet()
      // A task that no longer exists gets no reminder call.
      if (task != null) {
        if (task.archived) {
          AlarmStateHandler.cancelReminder(getApplication<Application>(), dot.taskId)
        } else {
          AlarmStateHandler.scheduleReminder(getApplication<Application>(), task)
        }
      }
    }
  }

  /**
   * The day is read on the executor thread when the job runs. The task must already have an id.
   */
  fun completeTask(task: Task) {
    DatabaseExecutor.execute {
      val day = App.get().settings.day
      db.runInTransaction(Runnable {
        DaoFacade(db).completeTask(task, day)
      })
      // The reminder follows the stored task: a task that the completion archived keeps none.
      val stored = db.taskDao.get(task.id!!).blockingGet()
      if (stored.archived) {
        AlarmStateHandler.cancelReminder(getApplication<Application>(), task.id!!)
      } else {
        AlarmStateHandler.scheduleReminder(getApplication<Application>(), stored)
      }
    }
  }

  /**
   * Empties both selections without touching the database.
   */
  fun clearSelection() {
    selectedTasks.clear()
    selectedDots.clear()
  }

  /**
   * Writes the given dots as they are, on the executor; reminders are not recomputed.
   */
  fun updateDotItems(vararg items: Dot) {
    DatabaseExecutor.execute { db.dotDao.update(*items) }
  }
}
