/*
 * Builds the grouped cards a day-planning screen shows for one chosen day, and records which tasks
 * the user adds to or removes from that day. Pushing a day number into date starts a load on the
 * io scheduler that reads events, folders, tasks and dots, sorts them into titled cards and
 * publishes the list on categoryData. The same load refills selectedTaskIdSet and eventDotMap,
 * which isSelected reads and the add and remove methods change at once before their database
 * writes run on DatabaseExecutor. A day must be pushed into date before any add or remove call,
 * since those read date.value as the day to write.
 */
package life.dots.ui.morning

import android.app.Application
import android.graphics.Color

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone

import life.dots.App
import life.dots.R
import life.dots.alarm.AlarmStateHandler
import life.dots.calendar.Event
import life.dots.calendar.EventDao
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.model.RecurringTask
import life.dots.ui.base.BaseViewModel
import life.dots.util.DateTimeUtils

import org.threeten.bp.LocalDate

class MorningViewModel(application: Application,
                       db: DotsDatabase) : BaseViewModel(application, db) {

    /**
     * Starts with an empty list, so a subscriber gets a value before the first load finishes.
     */
    val categoryData: BehaviorSubject<List<CategoryData>> = BehaviorSubject.createDefault(ArrayList())

    // Synchronized: loads and database writes change them on background threads while the main
    // thread reads and changes them.
    val selectedTaskIdSet: MutableSet<Long> = Collections.synchronizedSet(HashSet<Long>())
    /**
     * Maps an event's syncId to the dot whose task was made from that event, so an event block can
     * be matched to its planned task.
     */
    val eventDotMap: MutableMap<String, Dot> = Collections.synchronizedMap(HashMap<String, Dot>())

    val disposables = CompositeDisposable()

    /**
     * Day number that drives loading; it has no default, so nothing loads until a day is pushed.
     */
    val date = BehaviorSubject.create<Int>()

    init {
        // distinctUntilChanged means pushing the same day again does not start another load.
        date.distinctUntilChanged()
                .subscribe { load(it) }
                .addTo(disposables)
    }

    /**
     * Rebuilds every category card for dayNumber and publishes them on categoryData from the io
     * thread, unless another day was picked meanwhile.
     */
    private fun load(dayNumber: Int) {
        // Cleared on the calling thread before the background work starts, so isSelected returns
        // false until the load adds the day's dots back.
        selectedTaskIdSet.clear()
        Schedulers.io().scheduleDirect {
            val today = LocalDate.now()
            val todayInt = today.toJulianDay()

            // Events are asked for the range dayNumber to dayNumber + 7; for day 2460000 that is
            // 2460000 to 2460007.
            val timeMin = dayNumber
            val timeMax = dayNumber + 7

            val events = EventDao()
                    .getList(getApplication(), timeMin, timeMax)
                    .flatMap { Flowable.fromIterable(it) }
                    .map { Block(it) }
                    .toList()
                    .blockingGet()

            val categoryData = ArrayList<CategoryData>()

            // take(1) keeps only the first emitted list, so toList can complete and blockingGet
            // returns.
            val folders = db.folderDao.getList()
                    .take(1)
                    .flatMap { Flowable.fromIterable(it) }
                    .toList()
                    .blockingGet()

            val folderMap = Flowable.fromIterable(folders)
                    .toMap { it.id!! }
                    .blockingGet()

            val tasks = db.taskDao.getList()
                    .take(1)
                    .flatMap { Flowable.fromIterable(it) }
                    .map { task ->
                        task.folder = folderMap[task.folderId]
                        // A task with an rrule and a next recurrence time is dated by that instant
                        // in the task's own zone, or UTC when it has none; 23:30 UTC falls on the
                        // next day in a UTC+9 zone.
                        task.rrule?.let { _ ->
                            task.nextRecurrenceTime?.let { nextRecurrenceTime ->
                                val cal = Calendar.getInstance()
                                cal.timeZone = TimeZone.getTimeZone(task.timeZone ?: "UTC")
                                cal.timeInMillis = nextRecurrenceTime
                                return@map Block(RecurringTask(task, cal.toJulianDay()))
                            }
                        }

                        return@map Block(task)
                    }
                    .toList()
                    .blockingGet()

            // Events are merged into the task blocks; sortBy places blocks with a null day first.
            tasks.addAll(events)
            if (tasks.size > 1) tasks.sortBy { it.day }

            // Create (task id -> task map)
            val allTaskMap = Flowable.fromIterable(tasks)
                    .filter { it.isTask || it.isRecurringTask }
                    .map { it.task!! }
                    .toMap { it.id!! }
                    .blockingGet()

            // Starts with every task id; each card below removes the ids it shows, and the ids
            // left over form the final card.
            val otherTaskIdSet = allTaskMap.keys.toCollection(HashSet())

            // Dot for selected day
            db.dotDao.getFilledList(dayNumber)
                    .blockingFirst()
                    .map {
                        // Attaching the task lets isSelected(dot) and the eventDotMap entries
                        // reach the task id and sourceId.
                        it.dot.task = it.task
                        it.dot
                    }
                    .forEach {
                        otherTaskIdSet.remove(it.taskId)
                        // A load for a day that is no longer planned leaves the selection alone.
                        if (date.value == dayNumber) selectedTaskIdSet.add(it.taskId)
                        // Only dots whose task has a sourceId are recorded, tying the task made
                        // from an event back to that event.
                        it.task?.sourceId?.let { syncId -> eventDotMap[syncId] = it }
                    }

            // Unfinished dots from a previous day
            val lastDayTasks = db.dotDao.getPreviousDayList(dayNumber)
                    .take(1)
                    .flatMap { Flowable.fromIterable(it) }
                    .filter { it.status == Dot.Status.NeedsAction
                                && allTaskMap.containsKey(it.taskId)
                                && !selectedTaskIdSet.contains(it.taskId) }
                    .map {
                        // Reaches here only for dots still needing action whose task was loaded
                        // and is not already planned for this day.
                        otherTaskIdSet.remove(it.taskId)
                        it.task = allTaskMap[it.taskId]
                        it
                    }
                    .toList()
                    .blockingGet()

            val context = getApplication<App>().applicationContext

            if (lastDayTasks.isNotEmpty()) {
                // The card is titled from the first dot's day, falling back to the ISO form of the
                // date.
                val day = lastDayTasks[0].day.localDateOf()
                val title = DateTimeUtils.date(day) ?: day.toString()
                val cardTasks = lastDayTasks.map { Block(it.task!!) }
                categoryData.add(CategoryData(title, cardTasks))
            }

            // Selected day
            tasks.filter { it.day == dayNumber }.apply {
                // Event blocks carry no task, so only task and recurring blocks take ids out of
                // the leftover set.
                filter { it.isTask || it.isRecurringTask }.forEach { otherTaskIdSet.remove(it.task?.id) }
                if (isNotEmpty()) {
                    // With todayInt 2460000, dayNumber 2460001 gives the tomorrow title; any other
                    // day uses the formatted date or an empty string.
                    val title = when (dayNumber) {
                        todayInt -> context.getString(R.string.today)
                        todayInt + 1 -> context.getString(R.string.tomorrow)
                        else -> DateTimeUtils.date(dayNumber.localDateOf()) ?: ""
                    }

                    val due = "\uD83D\uDEA9 $title"
                    categoryData.add(CategoryData(due, this))
                }
            }

            tasks.filter {
                // Counts from today, not from the chosen day: days today + 1 to today + 6. A block
                // may also appear in other cards.
                it.day != null && it.day!! > todayInt && it.day!! < todayInt + 7
            }.apply {
                filter { it.isTask || it.isRecurringTask }.forEach { otherTaskIdSet.remove(it.task?.id) }
                if (isNotEmpty()) categoryData.add(CategoryData(context.getString(R.string.upcoming), this))
            }

            // Only plain Task items can match; RecurringTask and event blocks are never put in
            // this card.
            tasks.filter { (it.item as? Task)?.priority == Task.Priority.High }.apply {
                filter { it.isTask || it.isRecurringTask }.forEach { otherTaskIdSet.remove(it.task?.id) }
                if (isNotEmpty()) categoryData.add(CategoryData(context.getString(R.string.priority), this))
            }

            // One card per folder, in the order the folder list was loaded, colored with the
            // folder's color.
            folders.forEach { folder ->
                tasks.filter { it.task?.folderId == folder.id }.apply {
                    filter { it.isTask || it.isRecurringTask }.forEach { otherTaskIdSet.remove(it.task?.id) }
                    if (isNotEmpty()) categoryData.add(CategoryData(folder.name, this, folder.color))
                }
            }

            // Holds only tasks that no card above took; it is built from the task map, so it lists
            // each task once.
            if (otherTaskIdSet.size > 0) {
                categoryData.add(
                        CategoryData(
                                context.getString(R.string.morning_others),
                                otherTaskIdSet.mapNotNull { allTaskMap[it] }.map { Block(it) },
                                Color.DKGRAY))
            }

            // Only the load of the day still planned publishes, so an older one that ends later
            // can't show another day's cards.
            if (date.value == dayNumber) this.categoryData.onNext(categoryData)
        }
    }

    /**
     * Clearing the disposables ends the date subscription; a load already scheduled still runs to
     * its end.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun addToToday(block: Block) {
        when (block.item) {
            is Task -> addToToday(block.item)
            is RecurringTask -> addToToday(block.item.task)
            is Event -> addToToday(block.item)
        }
    }

    /**
     * The id goes into the selection at once so the UI updates; the dot gets max display order +
     * 1, so a max of 4 gives 5.
     */
    private fun addToToday(task: Task) {
        val dayNumber = date.value
        val taskId = task.id!!
        selectedTaskIdSet.add(taskId)

        DatabaseExecutor.execute {
            db.dotDao.insert(dayNumber!!, task.id!!, db.dotDao.getMaxDisplayOrder(dayNumber) + 1)
        }
    }

    /**
     * Makes a new task copying the event's title, description and syncId; the map and selection
     * are updated only after the insert, once the task id exists.
     */
    private fun addToToday(event: Event) {
        val dayNumber = date.value

        val task = Task()
        task.title = event.title ?: ""
        task.note = event.description ?: ""
        task.sourceId = event.syncId

        DatabaseExecutor.execute {
            task.id = db.taskDao.insert(task)
            val dot = db.dotDao.insert(dayNumber!!, task.id!!, db.dotDao.getMaxDisplayOrder(dayNumber) + 1)
            dot.task = task
            eventDotMap[event.syncId!!] = dot
            selectedTaskIdSet.add(dot.taskId)
        }
    }

    fun removeFromToday(block: Block) {
        when (block.item) {
            is Task -> removeFromToday(block.item)
            is RecurringTask -> removeFromToday(block.item.task)
            is Event -> removeFromToday(block.item)
        }
    }

    /**
     * Clears the selection right away, then deletes only this day's dot for the task.
     */
    fun removeFromToday(task: Task) {
        val dayNumber = date.value
        selectedTaskIdSet.remove(task.id!!)

        DatabaseExecutor.execute {
            db.dotDao.deleteByTaskIdAndDay(task.id!!, dayNumber!!) }
    }

    /**
     * An event not recorded in eventDotMap does nothing; otherwise its task, dot and reminder are
     * all removed.
     */
    private fun removeFromToday(event: Event) {
        eventDotMap[event.syncId]?.let { dot ->
            eventDotMap.remove(event.syncId!!)
            selectedTaskIdSet.remove(dot.taskId)

            DatabaseExecutor.execute {
                db.taskDao.delete(dot.taskId)
                db.dotDao.delete(dot)
                AlarmStateHandler.cancelReminder(getApplication(), dot.taskId)
            }
        }
    }

    /**
     * An event counts as selected through the task of its recorded dot; other blocks use their own
     * task.
     */
    fun isSelected(block: Block): Boolean {
        val task: Task?
        when {
            block.isEvent -> task = eventDotMap[(block.item as Event).syncId]?.task
            block.isTask -> task = block.item as Task
            block.isRecurringTask -> task = (block.item as RecurringTask).task
            else -> task = null
        }

        return task?.id?.let { selectedTaskIdSet.contains(it) } ?: false
    }

    fun isSelected(dot: Dot): Boolean = dot.task?.id?.let { selectedTaskIdSet.contains(it) } ?: false

}
