/*
 * Drives the alarm receiver end to end under Robolectric: alarms are armed through
 * AlarmStateHandler, fired or broadcast, and the test then reads the shadow notification and alarm
 * managers. Setup switches the default zone with useNoonZone and registers a calendar provider;
 * tearDown puts the saved zone back. Each test checks a reminder or morning briefing
 * notification's channel, text and tap target, and that the next alarm is armed for the right
 * time. The last test sends system broadcasts and expects the briefing plus reminders of open
 * tasks to be rearmed.
 */
package life.dots.alarm

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import life.dots.app
import life.dots.context
import life.dots.database.model.DaysUntil
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.onIo
import life.dots.registerCalendarProvider
import life.dots.ui.main.MainActivity
import life.dots.ui.morning.MorningActivity
import life.dots.useNoonZone
import life.dots.util.DateTimeUtils
import life.dots.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class AlarmStateReceiverTest {
  /**
   * Holds what useNoonZone returns in setUp, so tearDown can make it the default TimeZone again.
   */
  private lateinit var zone: TimeZone
  /**
   * A getter, so each read looks up the AlarmManager of the current context and wraps it in its
   * shadow.
   */
  private val alarms get() = shadowOf(context().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
  private val notifications get() = shadowOf(context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

  @Before
  fun setUp() {
    // Must run before any task is inserted, since insertTask stamps tasks with the default zone's
    // id.
    zone = useNoonZone()
    registerCalendarProvider()
  }

  @After
  fun tearDown() = TimeZone.setDefault(zone)

  /**
   * The task is stored on the IO helper and given back with the id the DAO returned; reminder is
   * the lead in minutes, e.g. 15 arms the alarm 15 minutes before time.
   */
  private fun insertTask(title: String, time: Long, reminder: Int?, rrule: String? = null) = Task().also {
    it.title = title
    it.time = time
    it.timeZone = TimeZone.getDefault().id
    it.reminder = reminder
    it.rrule = rrule
    it.id = onIo { app().db.taskDao.insert(it) }
  }

  /**
   * single throws unless exactly one scheduled alarm carries that action, so every lookup also
   * checks that no duplicate was armed.
   */
  private fun alarmOf(action: String) = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == action }

  @Test
  fun taskReminderPostsItsNotificationAndADailyOneArmsTomorrow() {
    val time = System.currentTimeMillis() + HOUR
    val task = insertTask("Call the bank", time, 15)
    AlarmStateHandler.scheduleReminder(context(), task)
    // Firing the alarm delivers its saved PendingIntent to the receiver, which posts the
    // notification off the test thread, hence the wait below.
    alarms.fireAlarm(alarmOf(TASK_REMINDER))
    waitUntil { notifications.allNotifications.size == 1 }
    val n = notifications.allNotifications.single()
    assertEquals("reminder", n.channelId)
    assertEquals("Call the bank", n.extras.getString(Notification.EXTRA_TITLE))
    // The body text is the task time formatted by DateTimeUtils.datetime.
    assertEquals(DateTimeUtils.datetime(time), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

    // a daily task whose reminder of today has just rung
    val today = System.currentTimeMillis() / 1000 * 1000 + 2 * MINUTE
    // Starts one day before today, so today is one of its daily occurrences.
    val daily = insertTask("Stretch", today - DAY, 5, "FREQ=DAILY")
    // Sent as the fired reminder would be, with the task id and the occurrence time it rang for.
    context().sendBroadcast(Intent(context(), AlarmStateReceiver::class.java).setAction(TASK_REMINDER)
        .putExtra("task_id", daily.id!!).putExtra("on_time", today))
    waitUntil { notifications.allNotifications.size == 2 }
    // Picks the alarm by task id, since the first task's reminder may also still be scheduled.
    val next = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getLongExtra("task_id", -1) == daily.id }
    // The next occurrence is one day after on_time, less the 5 minute reminder, e.g. 12:02 today
    // rearms for 11:57 tomorrow.
    assertEquals(today + DAY - 5 * MINUTE, next.triggerAtTime)
  }

  @Test
  fun morningBriefingListsTheDayRearmsAndOpensThePlanning() {
    shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    val now = System.currentTimeMillis()
    val day = LocalDate.now().toJulianDay()
    // A days-until entry dated today, so it shows in today's briefing.
    onIo { app().db.daysUntilDao.insert(DaysUntil().apply { title = "Holiday"; this.day = day }) }
    insertEvent(insertCalendar("Work"), "Stand-up", now + HOUR, now + 2 * HOUR)
    insertTask("Pay rent", now + 3 * HOUR, null)
    // Daily since yesterday at now + 2 h, so today's occurrence falls between the event and the
    // rent task.
    insertTask("Stretch", now + 2 * HOUR - DAY, null, "FREQ=DAILY")
    AlarmStateHandler.scheduleMorningBriefing(context(), app().settings.morningBriefingTime!!)

    alarms.fireAlarm(alarmOf(MORNING_BRIEFING))
    waitUntil { notifications.allNotifications.isNotEmpty() }
    // The briefing notification is posted under the id Int.MAX_VALUE.
    val n = notifications.getNotification(Int.MAX_VALUE)
    assertEquals("morning", n.channelId)
    assertEquals("🌅 " + DateTimeUtils.date(LocalDate.now()), n.extras.getString(Notification.EXTRA_TITLE))
    // The days-until entry leads, then items by time: event at +1 h, recurring task at +2 h,
    // one-off task at +3 h.
    assertEquals(listOf("#1 Holiday", "#2 Stand-up", "#3 Stretch", "#4 Pay rent"),
        n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().lines())
    // 09:00 has passed in the noon zone, so the next briefing is tomorrow's
    val tomorrowNine = LocalDate.now().plusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault())
    // The same alarmOf lookup proves the fired briefing was replaced by exactly one new one.
    assertEquals(tomorrowNine.toInstant().toEpochMilli(), alarmOf(MORNING_BRIEFING).triggerAtTime)

    val tap = shadowOf(n.contentIntent).savedIntent
    // A stored day one behind today, so opening the app is a new day.
    app().settings.day = day - 1
    // Opening MainActivity with the briefing's tap intent must start MorningActivity and store
    // today's day number.
    val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
    assertEquals(MorningActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    assertEquals(day, app().settings.day)
  }

  @Test
  fun systemEventsRearmTheBriefingAndEveryOpenReminder() {
    // Ten minute reminder, so its alarm is due 50 minutes from now.
    val open = insertTask("Open", System.currentTimeMillis() + HOUR, 10)
    // Completed right after insert; the expected count of two alarms shows it gets no reminder
    // back.
    insertTask("Done", System.currentTimeMillis() + HOUR, 10).also { onIo { app().db.taskDao.complete(true, it.id!!) } }
    listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED, Intent.ACTION_TIMEZONE_CHANGED,
        Intent.ACTION_LOCALE_CHANGED, Intent.ACTION_TIME_CHANGED).forEach { action ->
      AlarmStateHandler.cancelMorningBriefing(context())
      AlarmStateHandler.cancelReminder(context(), open.id!!)
      context().sendBroadcast(Intent(action))
      // Two alarms: the briefing and the open task's reminder.
      waitUntil { alarms.scheduledAlarms.size == 2 }
      alarmOf(MORNING_BRIEFING)
      assertEquals(open.time!! - 10 * MINUTE, alarmOf(TASK_REMINDER).triggerAtTime)
    }
  }

  /**
   * The action strings the receiver's pending intents carry; alarmOf filters scheduled alarms by
   * them.
   */
  companion object {
    const val TASK_REMINDER = "life.dots.action.TASK_REMINDER"
    const val MORNING_BRIEFING = "life.dots.action.MORNING_BRIEFING"
    val MINUTE = TimeUnit.MINUTES.toMillis(1)
    val HOUR = TimeUnit.HOURS.toMillis(1)
    val DAY = TimeUnit.DAYS.toMillis(1)
  }
}
