/*
 * Builds the list of blocks for a single day, given as a Julian day number, by merging days-until
 * entries, calendar events and tasks, with repeating tasks expanded into their instances on that
 * day. Calling blocks pushes the day into date, and the init subscription copies it into newTask
 * so a task added next defaults to the shown day. Folder and task inserts run on DatabaseExecutor,
 * and onCleared disposes the date subscription.
 */
package life.dots.ui.day

import android.app.Application
import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.TimeZone
import life.dots.alarm.AlarmStateHandler
import life.dots.calendar.EventDao
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.extension.expand
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.model.RecurringTask
import life.dots.ui.base.BaseViewModel
import life.dots.ui.binding.ObservableNewTask
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DayViewModel(application: Application, db: DotsDatabase) : BaseViewModel(application, db) {
  val newTask = ObservableNewTask()
  val date: BehaviorSubject<LocalDate> = BehaviorSubject.create()
  val folders: Flowable<List<Folder>> by lazy { db.folderDao.getList() }

  val disposables = CompositeDisposable()

  init {
    // Keeps newTask.date matched to the last day passed to blocks.
    date.subscribe {
      newTask.date = it
    }.addTo(disposables)
  }

  fun blocks(dayNumber: Int): Flowable<List<Block>> {
    date.onNext(localDateOf(dayNumber))

    val daysUntil = db.daysUntilDao.getAll(dayNumber, dayNumber)
        .map { it.map { Block(it) } }

    val event = EventDao().getList(getApplication<Application>(), dayNumber, dayNumber)
        .map { it.map { Block(it) } }

    val startDate = localDateOf(dayNumber)
    // The day is bounded as [start of day, start of next day) twice, in UTC and in the device
    // zone, and both pairs go to the task query.
    val startDateTimeUTC = startDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
    val startDateTimeLocal = startDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val endDate = localDateOf(dayNumber + 1)
    val endDateTimeUTC = endDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
    val endDateTimeLocal = endDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    val task = db.taskDao.getList(startDateTimeUTC, endDateTimeUTC, startDateTimeLocal, endDateTimeLocal)
        .map {
          // Takes one snapshot of all folders, blocking until it arrives, on every emission of the
          // task query; a folderId missing from the map leaves folder null.
          val folders = db.folderDao.getAll()
              .take(1)
              .flatMap { Flowable.fromIterable(it) }
              .toMap { it.id }
              .blockingGet()

          for (task in it.first) {
            task.folder = folders[task.folderId]
          }
          for (task in it.second) {
            task.folder = folders[task.folderId]
          }

          // first holds regular tasks, second repeating ones, matching how they are built below.
          val (regularTasks, repeatingTasks) = it

          val result = mutableListOf<Block>()
          val instances = mutableListOf<Block>()
          for (task in repeatingTasks) {
            val r = RecurrenceSet(task.rrule, null, null, null)
            val rp = RecurrenceProcessor()
            // Yields instance start times in milliseconds for the range from dayNumber to
            // dayNumber + 1.
            val expanded = rp.expand(task.time!!, task.timeZone, r, dayNumber, dayNumber + 1)
            instances.addAll(expanded.map {
              val calendar = Calendar.getInstance().also { calendar ->
                calendar.timeInMillis = it
                // A null timeZone falls back to UTC when converting the instance back to its
                // Julian day.
                calendar.timeZone = TimeZone.getTimeZone(task.timeZone ?: "UTC")
              }
              Block(RecurringTask(task, localDateOf(calendar).toJulianDay()))
            })
          }
          // Recurring instances are listed before regular tasks.
          result.addAll(instances)
          result.addAll(regularTasks.map { Block(it) })
          result
        }

    // Emits only once all three sources have emitted, then again on any change, in the order
    // days-until, events, tasks.
    return Flowables.combineLatest(daysUntil, event, task).map {
      val list = mutableListOf<Block>()
      list.addAll(it.first)
      list.addAll(it.second)
      list.addAll(it.third)
      list
    }
  }

  override fun onCleared() {
    disposables.clear()

    super.onCleared()
  }

  fun createFolder(color: Int, folderName: String) {
    DatabaseExecutor.execute {
      val folder = db.folderDao.insert(color, folderName)
      newTask.folder = folder
    }
  }

  fun addTask(title: String) {
    // Blank titles are ignored, but a non-blank title is stored untrimmed.
    if (title.trim().isEmpty()) return

    val task = newTask.toTask()
    task.title = title
    DatabaseExecutor.execute {
      // The generated id is set before scheduling so the reminder is built from the stored task.
      task.id = db.taskDao.insert(task)

      AlarmStateHandler.scheduleReminder(getApplication<Application>(), task)
    }
  }
}
