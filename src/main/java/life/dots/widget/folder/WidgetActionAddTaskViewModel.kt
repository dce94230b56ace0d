/*
 * Holds the draft task for the widget quick-add screen and saves it. The activity's callbacks and
 * onCreate's folder or date preset fill newTask. addTask turns the draft into a Task, inserts it
 * on the DatabaseExecutor, may add a dot for its day, and then schedules its reminder. Any value
 * pushed into date is copied into the draft's date. Subscriptions are kept in disposables and
 * cleared in onCleared.
 */
package life.dots.widget.folder

import android.app.Application
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.TimeZone
import life.dots.App
import life.dots.alarm.AlarmStateHandler
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseViewModel
import life.dots.ui.binding.ObservableNewTask
import org.threeten.bp.LocalDate

class WidgetActionAddTaskViewModel(application: Application, db: DotsDatabase) : BaseViewModel(application, db) {

    val newTask = ObservableNewTask()
    /**
     * BehaviorSubject, so a late subscriber such as the activity title gets the latest date at
     * once.
     */
    val date = BehaviorSubject.create<LocalDate>()

    /**
     * Lazy, so the folder query is built only when the input first asks for it.
     */
    val folders: Flowable<List<Folder>> by lazy {
        db.folderDao.getList()
    }

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    init {
        // Each emitted date overwrites the draft's date, including one already chosen.
        date
                .subscribe { newTask.date = it }
                .addTo(disposables)

        newTask.folder
    }

    fun onCreate(folderId: Long) {
        // Otherwise the folder is loaded on the io scheduler and assigned on the main thread.
        if (folderId == Folder.ID_TODAY) { // Preset the current day instead of a folder
            newTask.date = App.get().settings.day.localDateOf()
        } else {
            db.folderDao.get(folderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { folder ->
                        newTask.folder = folder
                    }
                    .addTo(disposables)
        }
    }

    fun addTask(title: String): Boolean {
        // The blank check trims the title, but the stored title is left untrimmed.
        if (title.trim().isEmpty()) return false

        val newTask = this.newTask.toTask().apply {
            this.title = title
        }

        val taskJulianDay: Int? = this.newTask.date?.toJulianDay()
        // True only when the draft date equals the current day from the app settings.
        val showInDots = this.newTask.date == App.get().settings.day.localDateOf()
        if (showInDots && newTask.timeZone == null) { // Tasks without a time zone added for the current day keep no time
            newTask.time = null
            newTask.reminder = null
        }

        // Runs off the calling thread, so addTask returns true before the insert finishes.
        DatabaseExecutor.execute {
            newTask.id = db.taskDao.insert(newTask)

            // The task time is read as epoch milliseconds and turned into a Julian day, in UTC
            // when the task has no time zone and in the device's default zone otherwise.
            val newTaskJulianDay = newTask.time?.run {
                val time = Calendar.getInstance()

                if (newTask.timeZone == null) {
                    time.timeZone = TimeZone.getTimeZone("UTC")
                }

                time.timeInMillis = this
                time.toJulianDay()
            }

            if (taskJulianDay != null) {
                // A dot is added only for a dated task whose time falls on that same day, or that
                // is dated today. For example, date day 2460000 with a time on day 2460001, not
                // today, gets no dot.
                if (newTaskJulianDay == taskJulianDay || showInDots) {
                    // Appends after the day's last dot: a max display order of 4 gives 5.
                    val newOrderId = db.dotDao.getMaxDisplayOrder(taskJulianDay) + 1
                    db.dotDao.insert(taskJulianDay, newTask.id!!, newOrderId)
                }
            }

            // Scheduled after the insert so the task already has its id.
            AlarmStateHandler.scheduleReminder(getApplication(), newTask)
        }

        return true
    }

    fun createFolder(color: Int, folderName: String) {
        DatabaseExecutor.execute {
            val folder = db.folderDao.insert(color, folderName)
            // Assigned from the executor thread, not the main thread.
            newTask.folder = folder
        }
    }

}
