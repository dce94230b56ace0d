/*
 * Checks the trigger times AlarmStateHandler arms, read back through the shadowed AlarmManager.
 * useNoonZone puts now between 12:00 and 13:00, so shifts of an hour stay on today's date. trigger
 * builds a task with id 7, schedules its reminder and returns the one armed time, or null when
 * there is none or more than one. now is truncated to whole seconds before times are derived from
 * it.
 */
package life.dots.alarm

import android.app.AlarmManager
import android.content.Context
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import life.dots.context
import life.dots.database.model.Task
import life.dots.useNoonZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class AlarmStateHandlerTest {
  private lateinit var zone: TimeZone
  private val alarms get() = shadowOf(context().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
  private val now get() = System.currentTimeMillis() / 1000 * 1000

  @Before
  fun setUp() {
    // The replaced zone is kept so tearDown can restore it for later tests.
    zone = useNoonZone()
  }

  @After
  fun tearDown() = TimeZone.setDefault(zone)

  /** The trigger time armed for a task with this schedule, or null when none is armed. */
  private fun trigger(time: Long, reminder: Int, rrule: String? = null, lastTime: Long? = null): Long? {
    val task = Task().also {
      it.id = 7
      it.time = time
      it.timeZone = TimeZone.getDefault().id
      it.reminder = reminder
      it.rrule = rrule
      it.lastTime = lastTime
    }
    AlarmStateHandler.scheduleReminder(context(), task)
    return alarms.scheduledAlarms.singleOrNull()?.triggerAtTime
  }

  @Test
  fun oneOffTaskRingsItsReminderBeforeItsTimeUnlessThatHasPassed() {
    val time = now + HOUR
    // The task at now+60 min with reminder 30 arms at now+30 min. At now+10 min with reminder 15
    // the reminder would be 5 minutes past, so nothing is armed.
    assertEquals(time - 30 * MINUTE, trigger(time, 30))
    assertEquals(null, trigger(now + 10 * MINUTE, 15))
  }

  @Test
  fun recurringTaskRingsForItsFirstOccurrenceWhoseReminderIsAhead() {
    val today = now + 10 * MINUTE
    // Daily from yesterday at now+10 min, the 5-minute reminder for today is still ahead. The
    // 15-minute one is already 5 minutes past, so tomorrow's occurrence is armed instead.
    assertEquals(today - 5 * MINUTE, trigger(today - DAY, 5, "FREQ=DAILY"))
    assertEquals(today + DAY - 15 * MINUTE, trigger(today - DAY, 15, "FREQ=DAILY"))
    // a rule that ended yesterday rings no more
    assertEquals(null, trigger(today - 3 * DAY, 15, "FREQ=DAILY;COUNT=3", today - DAY))
  }

  @Test
  fun morningBriefingRingsTodayUntilItsTimeThenTomorrow() {
    val clock = org.threeten.bp.LocalTime.now()
    // Minutes since midnight for 30 minutes from now, which the noon zone keeps inside today.
    val later = clock.hour * 60 + clock.minute + 30
    AlarmStateHandler.scheduleMorningBriefing(context(), later)
    val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    assertEquals(today + later * MINUTE, alarms.scheduledAlarms.single().triggerAtTime)

    // An hour earlier puts the briefing 30 minutes in the past, so it moves to the same minute
    // tomorrow.
    AlarmStateHandler.scheduleMorningBriefing(context(), later - 60)
    val alarm = alarms.scheduledAlarms.single()
    assertEquals(today + DAY + (later - 60) * MINUTE, alarm.triggerAtTime)
    assertTrue(alarm.triggerAtTime > now)
  }

  companion object {
    val MINUTE = TimeUnit.MINUTES.toMillis(1)
    val HOUR = TimeUnit.HOURS.toMillis(1)
    val DAY = TimeUnit.DAYS.toMillis(1)
  }
}
