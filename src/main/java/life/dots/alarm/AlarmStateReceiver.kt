/*
 * Reacts to system time, boot and update broadcasts and to the app's own alarm intents by
 * rescheduling alarms, posting a task reminder or building a morning briefing notification. Each
 * handler calls goAsync, does its database work on DatabaseExecutor and then finishes the pending
 * result. The two notifying paths finish only after posting on the main thread. The injected db
 * and settings are filled in by the super.onReceive call before any handler runs.
 */
package life.dots.alarm

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet
import dagger.android.DaggerBroadcastReceiver
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import life.dots.Settings
import life.dots.calendar.EventDao
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Task
import life.dots.extension.expand
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.model.RecurringTask
import life.dots.util.DateTimeUtils
import life.dots.util.Notifier
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class AlarmStateReceiver : DaggerBroadcastReceiver() {
    companion object {
        const val ALARM_ID_MORNING_BRIEFING = Integer.MAX_VALUE
    }

    @Inject lateinit var db: DotsDatabase
    @Inject lateinit var settings: Settings

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Returning here happens before any goAsync call, so nothing is left waiting to be
        // finished.
        if (context == null || intent == null || TextUtils.isEmpty(intent.action)) {
            return
        }

        when (intent.action) {
            // Each of these system events leads to the same full reschedule of the briefing and of
            // every reminder.
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_LOCALE_CHANGED,
            Intent.ACTION_TIME_CHANGED -> {
                actionRescheduleAll(context)
            }
            "life.dots.action.MORNING_BRIEFING" -> {
                actionMorningBriefing(context)
            }
            "life.dots.action.TASK_REMINDER" -> {
                actionTaskReminder(context, intent)
            }
        }
    }

    private fun actionTaskReminder(context: Context, intent: Intent) {
        // Absent extras come through as -1, and onTime is handed unchanged to the notification.
        val taskId = intent.getLongExtra("task_id", -1)
        val onTime = intent.getLongExtra("on_time", -1)

        // Every exit path below must call finish on this result, or the broadcast stays pending.
        val pendingResult = goAsync()
        DatabaseExecutor.execute {
            // an empty Task marks a task that no longer exists
            val defaultTask = Task()
            // blockingGet returns defaultTask when the lookup completes empty, and the check below
            // then ends the broadcast without notifying.
            val task = db.taskDao.get(taskId).blockingGet(defaultTask)
            if (task == defaultTask) {
                pendingResult.finish()
                return@execute
            }

            // The task's reminder is scheduled again on the executor thread before the
            // notification is posted.
            AlarmStateHandler.scheduleReminder(context, task)
            AndroidSchedulers.mainThread().scheduleDirect {
                Notifier.notifyReminder(context, task, onTime)
                pendingResult.finish()
            }
        }
    }

    private fun actionMorningBriefing(context: Context) {
        val pendingResult = goAsync()

        // reschedule
        val morningBriefingTime = settings.morningBriefingTime
        // The next briefing is scheduled first, on the receiving thread, so it is set however the
        // query below ends.
        if (morningBriefingTime != null) {
            AlarmStateHandler.scheduleMorningBriefing(context, morningBriefingTime)
        }

        // The date is read once, so every range below describes the same day.
        val localDate = LocalDate.now()

        DatabaseExecutor.execute {
            val now = localDate.toJulianDay()
            // Day bounds are taken both in UTC and in the device zone. In UTC+2, startLocal is two
            // hours earlier than startUtc, and each end is the next day's midnight in its zone.
            val startUtc = localDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
            val startLocal = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val endUtc = localDate.toJulianDay().plus(1).localDateOf().atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
            val endLocal = localDate.toJulianDay().plus(1).localDateOf().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

            // items today
            val daysUntil = db.daysUntilDao.getAll(now, now).map { it.map { Block(it) } }
            val events = EventDao().getList(context, now, now).map { it.map { Block(it) } }
            val tasks = db.taskDao.getList(startUtc, endUtc, startLocal, endLocal).map {
                // Each task emission reads a single snapshot of all folders, keyed by id. Tasks
                // whose folderId has no match get a null folder.
                val folders = db.folderDao.getAll().take(1).flatMap { Flowable.fromIterable(it) }.toMap { it.id }.blockingGet()

                // setup folders
                it.first.forEach {
                    it.folder = folders[it.folderId]
                }
                it.second.forEach {
                    it.folder = folders[it.folderId]
                }

                // Archived tasks are dropped only after their folders have been set.
                val all = it.first.filter { !it.archived }
                val allRecurring = it.second.filter { !it.archived }

                // process recurring
                val blocks = mutableListOf<Block>()
                val recurring = allRecurring.flatMap {
                    val recurringTask = it
                    val recurrenceSet = RecurrenceSet(recurringTask.rrule, null, null, null)
                    val recurrenceProcessor = RecurrenceProcessor()
                    // Expands the rule into occurrences from today up to tomorrow's Julian day,
                    // anchored at the task's time and zone.
                    val recurringTasks = recurrenceProcessor.expand(recurringTask.time!!, recurringTask.timeZone, recurrenceSet, now, now + 1).map {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it
                        // The zone is set after the millis, so the calendar's fields show the
                        // occurrence in the task's zone, or UTC when it has none. That local date
                        // becomes the block's day.
                        calendar.timeZone = TimeZone.getTimeZone(recurringTask.timeZone ?: "UTC")
                        Block(RecurringTask(recurringTask, localDateOf(calendar).toJulianDay()))
                    }
                    recurringTasks.toList()
                }.toList()

                // setup blocks
                blocks.addAll(recurring)
                blocks.addAll(all.map { Block(it) })

                blocks
            }

            // wait for all data
            val items = Flowables.combineLatest(daysUntil, events, tasks) { args1, args2, args3 ->
                mutableListOf<Block>().apply {
                    // The order is days-until items, then events, then tasks. blockingFirst waits
                    // until each of the three sources has emitted once.
                    this.addAll(args1)
                    this.addAll(args2)
                    this.addAll(args3)
                }
            }.blockingFirst()

            // build message
            val title = DateTimeUtils.date(localDate) ?: localDate.toString()
            // Numbering starts at 1, so two items give "#1 A" and "#2 B" on separate lines.
            val message = items.withIndex().joinToString("\n") { "#${it.index + 1} ${it.value.title}" }

            AndroidSchedulers.mainThread().scheduleDirect {
                Notifier.notifyMorningBriefing(context, title, message)
                pendingResult.finish()
            }
        }
    }

    private fun actionRescheduleAll(context: Context) {
        val pendingResult = goAsync()

        // reschedule
        val morningBriefingTime = settings.morningBriefingTime
        if (morningBriefingTime != null) {
            AlarmStateHandler.scheduleMorningBriefing(context, morningBriefingTime)
        }

        DatabaseExecutor.execute {
            // Only the first emission of the reminder list is used. finish runs on the executor
            // thread after every task has been rescheduled.
            val tasks = db.taskDao.getReminderList().blockingFirst()
            tasks.forEach {
                AlarmStateHandler.scheduleReminder(context, it)
            }
            pendingResult.finish()
        }
    }
}
