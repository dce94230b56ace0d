package life.dots.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import java.util.concurrent.TimeUnit
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import org.threeten.bp.LocalDate

object AlarmStateHandler {
    /**
     * Schedules a reminder for the given [task]. If the task has no reminder, or the reminder time
     * has already passed, any scheduled reminder for the task is cancelled.
     */
    fun scheduleReminder(context: Context, task: Task) {
        // The task must already have an id; a null id throws here.
        val taskId = task.id!!

        // Ids that differ by a multiple of Int.MAX_VALUE share a code, e.g. 5 and 2147483652.
        // Non-negative ids never reach Int.MAX_VALUE, which the morning briefing uses.
        val requestCode = (taskId % Int.MAX_VALUE).toInt()

        val reminder = task.reminder?.let { it.toLong() }
        var time = task.nextTime
        // Once today's occurrence is past its reminder, a recurring task is armed for its next one.
        if (reminder != null && time != null && task.rrule != null && time - TimeUnit.MINUTES.toMillis(reminder) <= System.currentTimeMillis()) {
            time = task.recurrenceTimeFrom(LocalDate.now().toJulianDay() + 1)
        }

        when {
            reminder != null && time != null -> {
                val reminderOffsetMillis = TimeUnit.MINUTES.toMillis(reminder)
                // The reminder is in minutes before nextTime, e.g. 15 with nextTime 10:00 fires at
                // 9:45.
                val reminderTime = time - reminderOffsetMillis

                if (reminderTime > System.currentTimeMillis()) {
                    val intent = Intent(context, AlarmStateReceiver::class.java).apply {
                        action = "life.dots.action.TASK_REMINDER"
                        putExtra("task_id", taskId)
                        putExtra("on_time", time)
                    }

                    schedule(context, requestCode, intent, reminderTime)
                    // Returning skips the cancel below, which would remove the alarm just set.
                    return
                }
            }
            else -> {
                // just cancel the system states and return
            }
        }

        // there is either no reminder or the reminder time is already past
        cancel(context, requestCode, "life.dots.action.TASK_REMINDER")
    }

    fun cancelReminders(context: Context, vararg taskIds: Long) {
        taskIds.forEach {
            cancelReminder(context, it)
        }
    }

    /**
     * Cancels any scheduled reminders for the task with the id [taskId].
     */
    fun cancelReminder(context: Context, taskId: Long) {
        // The request code and action must match scheduleReminder so the PendingIntent matches;
        // extras are not part of the match.
        cancel(context, (taskId % Int.MAX_VALUE).toInt(), "life.dots.action.TASK_REMINDER")
    }

    fun scheduleMorningBriefing(context: Context, minutesFromMid: Int) {
        val hours = minutesFromMid / 60
        // For example, 450 gives 7:30.
        val minutes = minutesFromMid % 60

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // A time equal to now is still scheduled today.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            // Next occurrence is tomorrow
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        val requestCode = Int.MAX_VALUE
        val intent = Intent(context, AlarmStateReceiver::class.java).apply {
            action = "life.dots.action.MORNING_BRIEFING"
        }

        schedule(context, requestCode, intent, calendar.timeInMillis)
    }

    fun cancelMorningBriefing(context: Context) {
        val requestCode = Int.MAX_VALUE
        cancel(context, requestCode, "life.dots.action.MORNING_BRIEFING")
    }

    private fun schedule(context: Context, requestCode: Int, intent: Intent, triggerAtMillis: Long) {
        val alarmManager = context.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
        // rescheduling a task overwrites its earlier alarm.
        val pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi)
    }

    private fun cancel(context: Context, requestCode: Int, action: String) {
        val alarmManager = context.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmStateReceiver::class.java).apply { this.action = action }
        val pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pi)
    }

}
