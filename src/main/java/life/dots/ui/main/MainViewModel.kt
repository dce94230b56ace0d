/*
 * Holds the main screen's observable state and its database actions: adding a task, creating a
 * folder, switching pages and counting completed dots. Writes run on DatabaseExecutor, so addTask
 * and createFolder return before the insert is done. setPage clears pageDisposals before
 * subscribing to the new page's streams, so only the current page feeds inputCardVisibility and
 * actionModeTitle, and onCleared clears those subscriptions too.
 */
package life.dots.ui.main

import android.app.Application
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.view.View

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar
import java.util.TimeZone

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

import life.dots.App
import life.dots.alarm.AlarmStateHandler
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseViewModel
import life.dots.ui.binding.ObservableNewTask

class MainViewModel(context: Application, db: DotsDatabase) : BaseViewModel(context, db) {
    val newTask: ObservableNewTask = ObservableNewTask()
    val keyboardOpenned: ObservableBoolean = ObservableBoolean(false)
    val title: BehaviorSubject<CharSequence> = BehaviorSubject.createDefault("")
    val actionModeTitle: BehaviorSubject<CharSequence> = BehaviorSubject.createDefault("")
    /**
     * Starts at 1, the calendar page in MainPagerAdapter's order.
     */
    val currentTab: ObservableInt = ObservableInt(1)
    val inputCardVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    val pageDisposals = CompositeDisposable()
    val progress: BehaviorSubject<Float> = BehaviorSubject.createDefault(0f)
    val achievements: BehaviorSubject<Triple<Int, Int, Int>> = BehaviorSubject.create()

    val folders: Flowable<List<Folder>> by lazy { db.folderDao.getList() }

    override fun onCleared() {
        pageDisposals.clear()
        super.onCleared()
    }

    fun addTask(title: String): Unit {
        // Blank or whitespace-only titles add nothing; otherwise the untrimmed title is stored.
        if (title.trim().isEmpty()) return
        val task = newTask.toTask()
        task.title = title
        val day = newTask.date?.toJulianDay()
        val isPlannedDay = newTask.date == App.get().settings.day.localDateOf()
        // A task dated on the settings' day loses its time and reminder unless it carries a time
        // zone.
        if (isPlannedDay && task.timeZone == null) {
            task.time = null
            task.reminder = null
        }
        DatabaseExecutor.execute {
            // The inserted row id is written back so the dot insert and reminder scheduling below
            // can use it.
            task.id = db.taskDao.insert(task)
            // reminderDay is the Julian day of task.time, read in UTC when the task has no time
            // zone and in the device zone otherwise.
            val reminderDay = if (task.time != null) {
                val tzCalendar = Calendar.getInstance().apply {
                    if (task.timeZone == null) {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    timeInMillis = task.time!!
                }
                tzCalendar.toJulianDay()
            } else null
            // A dot is added only for a dated task whose time falls on that day or whose date is
            // the settings' day, and it goes one past the day's highest display order.
            if (day != null && (reminderDay == day || isPlannedDay)) {
                db.dotDao.insert(day, task.id!!, db.dotDao.getMaxDisplayOrder(day) + 1)
            }
            AlarmStateHandler.scheduleReminder(getApplication<Application>(), task)
        }
    }

    fun setPage(position: Int, pageItemDelegate: MainActivity.PageItemDelegate) {
        currentTab.set(position)
        pageDisposals.clear()
        if (position == 0) {
            // Switching to page 0 clears the draft time, so tasks made from the folder page carry
            // none.
            newTask.time = null
        }
        pageItemDelegate.inputCardVisibility.subscribe {
            inputCardVisibility.set(it)
        }.addTo(pageDisposals)
        pageItemDelegate.actionModeTitle.subscribe {
            actionModeTitle.onNext(it)
        }.addTo(pageDisposals)
    }

    fun createFolder(color: Int, folderName: String) {
        DatabaseExecutor.execute {
            val folder = db.folderDao.insert(color, folderName)
            // newTask.folder is set from the executor thread once the insert returns.
            newTask.folder = folder
        }
    }

    fun loadAchievements() {
        val today = LocalDate.now()
        val dayBeforeTomorrow = today.plusDays(1).toJulianDay()
        val firstDayOfTheYear = today.withDayOfYear(1).toJulianDay()
        val firstDayOfTheMonth = today.withDayOfMonth(1).toJulianDay()
        // days elapsed since the last Sunday
        val firstDayOfTheWeek = (today.dayOfWeek.value - DayOfWeek.SUNDAY.value).
                let{ if(it<0)it+7 else it }.
                let{today.minusDays(it.toLong()).toJulianDay()}

        // Only the first emission is taken; completed rows are summed three ways, e.g. on a
        // Wednesday the week starts three days back at Sunday (3 minus 7 is -4, plus 7 gives 3),
        // and the year sum covers every returned row since the query starts on January 1.
        db.dotDao.getDaySumList(firstDayOfTheYear, dayBeforeTomorrow)
                .take(1).
                map { it.filter { it.status == Dot.Status.Completed } }.

                map { Triple(
                        it.filter { it.day >= firstDayOfTheWeek }.
                                sumBy { it.count },
                        it.filter { it.day >= firstDayOfTheMonth }.
                                sumBy { it.count },
                        it.filter { it.day >= firstDayOfTheYear }.
                                sumBy { it.count }
                ) }.
                subscribe { achievements.onNext(it) }
    }
}
