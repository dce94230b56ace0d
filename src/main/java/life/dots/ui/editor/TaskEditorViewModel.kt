/*
 * Backs a task editor screen. It loads a task by the id in the intent, splits its fields into
 * BehaviorSubjects that the view observes and edits, then rebuilds the Task from their latest
 * values and saves or deletes it on DatabaseExecutor. Assigning a non-null `task` is what fills
 * the subjects. The set and clear methods cascade, so clearing the date also clears time, zone,
 * recurrence and reminder. writeTask reads folder, date, time, timeZone, recurrence and reminder
 * with `!!`, so those subjects need a value first, and the task setter supplies one.
 */
package life.dots.ui.editor

import android.app.Application
import android.content.Intent

import com.android.calendarcommon2.EventRecurrence
import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet
import com.google.common.base.Optional

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar
import java.util.TimeZone

import life.dots.alarm.AlarmStateHandler
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.extension.getLastTime
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseViewModel

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

import timber.log.Timber

class TaskEditorViewModel(
    application: Application,
    db: DotsDatabase
) : BaseViewModel(application, db) {

    /**
     * Created from folderDao.getList the first time it is read; later reads share the same
     * Flowable.
     */
    val folders: Flowable<List<Folder>> by lazy { db.folderDao.getList() }

    /**
     * Assigning null stores null and leaves every subject holding its previous value; a non-null
     * task overwrites all nine subjects.
     */
    var task: Task? = null
        set(value) {
            field = value

            if (value != null) {
                // update view subjects with task data

                taskTitle.onNext(value.title)

                if (value.folder != null) {
                    folder.onNext(Optional.of(value.folder!!))
                } else {
                    folder.onNext(Optional.absent())
                }

                priority.onNext(value.priority)

                // A timed task is shown in its saved zone, so the picked wall-clock date and time
                // come back unchanged whatever zone the device is in.
                if (value.time != null && value.timeZone != null) {
                    val dateTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(value.time!!),
                        ZoneId.of(value.timeZone!!))

                    date.onNext(Optional.of(dateTime.toLocalDate()))
                    time.onNext(Optional.of(dateTime.toLocalTime()))
                    timeZone.onNext(Optional.of(value.timeZone!!))
                } else if (value.time != null) {
                    val dateTime = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(value.time!!),
                        ZoneId.of("UTC"))

                    date.onNext(Optional.of(dateTime.toLocalDate()))
                    time.onNext(Optional.absent())
                    timeZone.onNext(Optional.absent())
                } else {
                    date.onNext(Optional.absent())
                    time.onNext(Optional.absent())
                    timeZone.onNext(Optional.absent())
                }

                if (value.rrule != null) {
                    recurrence.onNext(Optional.of(EventRecurrence(value.rrule!!)))
                } else {
                    recurrence.onNext(Optional.absent())
                }

                if (value.reminder != null) {
                    reminder.onNext(Optional.of(value.reminder!!))
                } else {
                    reminder.onNext(Optional.absent())
                }

                note.onNext(value.note)
            }
        }

    /**
     * These subjects hold the screen's edited state: new subscribers get the latest value at once,
     * and writeTask reads it through `.value`.
     */
    val taskTitle = BehaviorSubject.create<String>()
    val priority = BehaviorSubject.createDefault(Task.Priority.None)
    val folder = BehaviorSubject.create<Optional<Folder>>()
    val date = BehaviorSubject.create<Optional<LocalDate>>()
    val time = BehaviorSubject.create<Optional<LocalTime>>()
    val timeZone = BehaviorSubject.create<Optional<String>>()
    val recurrence = BehaviorSubject.create<Optional<EventRecurrence>>()
    val reminder = BehaviorSubject.create<Optional<Int>>()
    val note = BehaviorSubject.create<String>()

    /**
     * Julian day for today, compared with a newly inserted task's day; while it is null no dot is
     * ever added.
     */
    var todayNumber: Int? = null

    fun init(intent: Intent?) {
        // A missing extra gives -1 as well, so nothing loads and `task` stays null, which makes
        // writeTask call `fail`.
        val taskId = intent?.getLongExtra(TaskEditorActivity.EXTRA_TASK_ID, -1)

        if (taskId != null && taskId != -1L) {
            db.taskDao.get(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { task ->
                    val folderId = task.folderId
                    if (folderId != null) {
                        // blockingGet is acceptable here because this map runs on the io
                        // scheduler, not the main thread.
                        task.folder = db.folderDao.get(folderId).blockingGet()
                    }

                    task
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { task ->
                    this.task = task
                }
        }
    }

    fun writeTask(
        taskTitle: String,
        success: () -> Unit = {},
        fail: () -> Unit = {}
    ) {
        // check is not null / exists
        val task = task
        if (task == null) {
            fail.invoke()
            return
        }

        // Map data to Task model
        task.title = taskTitle
        task.folderId = if (folder.value!!.isPresent) {
            folder.value!!.get().id
        } else {
            null
        }
        task.priority = priority.value!!
        if (date.value!!.isPresent && time.value!!.isPresent) {
            val localDateTime = LocalDateTime.of(
                date.value!!.get(),
                time.value!!.get())
            // The date and time are read in the zone they are shown in: the saved zone, or the
            // device's zone when the time was picked. For example, 09:00 picked at UTC+2 is stored
            // as 07:00 UTC, and that zone's id is kept alongside.
            task.time = localDateTime
                .atZone(ZoneId.of(timeZone.value!!.or(ZoneId.systemDefault().id)))
                .toInstant()
                .toEpochMilli()
            task.timeZone = if (timeZone.value!!.isPresent) {
                timeZone.value!!.get()
            } else {
                null
            }
        } else if (date.value!!.isPresent) {
            // With no time, the date becomes UTC midnight with no zone, matching how the setter
            // reads it back.
            task.time = date.value!!.get().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            task.timeZone = null
        } else {
            task.time = null
            task.timeZone = null
        }
        task.rrule = if (recurrence.value!!.isPresent) {
            recurrence.value!!.get().toString()
        } else {
            null
        }
        task.reminder = if (reminder.value!!.isPresent) {
            reminder.value!!.get()
        } else {
            null
        }

        // last occurrence of a recurring task, null when there is none
        task.lastTime =
            if (task.time == null || task.rrule == null || task.rrule!!.isEmpty()) {
                null
            } else {
                // The rule string alone builds the set; no extra dates or exclusions are passed.
                val recurrenceSet = RecurrenceSet(task.rrule!!, null, null, null)
                val processor = RecurrenceProcessor()
                val value = processor.getLastTime(task.time!!, task.timeZone, recurrenceSet)
                if (value == -1L) {
                    null
                } else if (value == 0L) {
                    0L
                } else {
                    value
                }
            }

        task.note = note.value

        // delegate database action to executor
        DatabaseExecutor.execute{
            try {
                if (task.id != null) {
                    // update existing task
                    db.taskDao.update(task)
                } else {
                    // insert new task
                    task.id = db.taskDao.insert(task)

                    // add to today's dots when the task is due today
                    val dotDay = if (task.time != null) {
                        // get julianday for task
                        val calendar: Calendar = Calendar.getInstance()
                        if (task.timeZone == null) {
                            calendar.timeZone = TimeZone.getTimeZone("UTC")
                        }
                        calendar.timeInMillis = task.time!!
                        calendar.toJulianDay()
                    } else {
                        null
                    }

                    // Only new tasks get a dot, and only when due on todayNumber; updating a task
                    // never adds or moves one.
                    if (dotDay != null && dotDay == todayNumber) {
                        // One past the day's highest display order, so the new dot goes after the
                        // existing ones.
                        val order = db.dotDao.getMaxDisplayOrder(dotDay).plus(1)
                        db.dotDao.insert(dotDay, task.id!!, order)
                    }
                }

                // schedule reminder
                AlarmStateHandler.scheduleReminder(getApplication(), task)

                // notify success
                success.invoke()
            } catch (exception: Exception) {
                // Any failure, whether from the database or from scheduling, is logged and
                // reported through `fail`; `success` is not called then.
                Timber.e(exception)
                fail.invoke()
            }
        }
    }

    fun deleteTask(
        success: () -> Unit,
        fail: () -> Unit
    ) {
        // When no task is loaded, neither callback runs.
        if (task != null) {
            DatabaseExecutor.execute {
                try {
                    db.taskDao.delete(task!!)

                    // cancel reminder / alarm
                    AlarmStateHandler.cancelReminder(getApplication(), task!!.id!!)

                    // notify success
                    success.invoke()
                } catch (exception: Exception) {
                    fail.invoke()
                }
            }
        }
    }

    /**
     * The insert runs on the executor, so the new folder is emitted on that thread. writeTask
     * later takes folderId from this subject, not from task.folder.
     */
    fun createFolder(color: Int, folderName: String) {
        DatabaseExecutor.execute {
            val folder = db.folderDao.insert(color, folderName)
            task?.folder = folder
            this.folder.onNext(Optional.of(folder))
        }
    }

    /**
     * Picking a new date always drops any recurrence, which the user must set again.
     */
    fun setDate(date: LocalDate) {
        this.date.onNext(Optional.of(date))
        clearRecurrence()
    }

    /**
     * Clearing the date also removes time, zone, reminder and recurrence, so the subjects never
     * hold a time without a date.
     */
    fun clearDate() {
        this.date.onNext(Optional.absent())
        this.clearTime()
        this.clearRecurrence()
    }

    /**
     * The picked time is tied to the device's current zone, and writeTask keeps that zone with the
     * task.
     */
    fun setTime(time: LocalTime) {
        this.time.onNext(Optional.of(time))
        this.timeZone.onNext(Optional.of(ZoneId.systemDefault().id))
    }

    /**
     * A reminder is cleared together with the time, so a task without a time keeps no reminder.
     */
    fun clearTime() {
        this.time.onNext(Optional.absent())
        this.clearTimeZone()
        this.clearReminders()
    }

    fun clearTimeZone() {
        this.timeZone.onNext(Optional.absent())
    }

    fun setRecurrence(recur: EventRecurrence) {
        this.recurrence.onNext(Optional.of(recur))
    }

    fun clearRecurrence() {
        this.recurrence.onNext(Optional.absent())
    }

    fun setReminder(mins: Int) {
        this.reminder.onNext(Optional.of(mins))
    }

    fun clearReminders() {
        this.reminder.onNext(Optional.absent())
    }
}
