/*
 * Tests the month calendar widget. setUp switches the default time zone with useNoonZone and keeps
 * the previous zone for tearDown to restore. The test gives widget id 1 to the provider, sends the
 * enable and update broadcasts, and waits for the month header and a task's title in the drawn
 * widget. It then moves to the next month and adds a task there, which must appear without another
 * update broadcast. Finally it taps a day cell, which must start DayActivity with that day's
 * Julian number.
 */
package life.dots.widget.calendar

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.TimeZone
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.onIo
import life.dots.registerCalendarProvider
import life.dots.ui.day.DayActivity
import life.dots.useNoonZone
import life.dots.util.DateTimeUtils
import life.dots.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class CalendarWidgetProviderTest {
  /**
   * The default zone from before the test, restored in tearDown.
   */
  private lateinit var zone: TimeZone

  @Before
  fun setUp() {
    zone = useNoonZone()
    registerCalendarProvider()
  }

  @After
  fun tearDown() = TimeZone.setDefault(zone)

  /**
   * Gathers every TextView's text depth-first, so a title can be found anywhere in the widget's
   * tree.
   */
  private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  private fun addTask(title: String, date: LocalDate) = onIo {
    app().db.taskDao.insert(Task().also {
      it.title = title
      // The task is timed at 15:00 local on the given date, and its zone is stored as the current
      // default id.
      it.time = date.atTime(15, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
      it.timeZone = TimeZone.getDefault().id
    })
  }

  @Test
  fun drawsTheMonthWithItsBlocksMovesByMonthRefreshesAndOpensADay() {
    val today = LocalDate.now()
    addTask("Dentist", today)
    val widgets = shadowOf(AppWidgetManager.getInstance(context()))
    widgets.bindAppWidgetId(1, ComponentName(context(), CalendarWidgetProvider::class.java))
    // Gives widget 1 a minimum height through its options before the first update draws it.
    AppWidgetManager.getInstance(context()).updateAppWidgetOptions(1, Bundle().apply { putInt("appWidgetMinHeight", 400) })
    val provider = { action: String -> Intent(context(), CalendarWidgetProvider::class.java).setAction(action) }
    context().sendBroadcast(provider(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
    context().sendBroadcast(provider(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
    // The view is read afresh each time, since each redraw replaces what the widget shows.
    val view = { widgets.getViewFor(1) }
    val month = { view()?.findViewById<TextView>(R.id.month)?.text?.toString() }
    waitUntil { month() == DateTimeUtils.month(context(), today) && "Dentist" in texts(view()!!) }

    view()!!.findViewById<View>(R.id.next_month).performClick()
    val next = today.plusMonths(1)
    waitUntil { month() == DateTimeUtils.month(context(), next) }
    addTask("Flight", next.withDayOfMonth(10))
    waitUntil { "Flight" in texts(view()!!) }

    // The cell in the first column of the second week row.
    val cell = view()!!.findViewById<ViewGroup>(R.id.weeks).getChildAt(1).findViewById<View>(R.id.col0)
    cell.performClick()
    val day = shadowOf(app()).nextStartedActivity
    assertEquals(DayActivity::class.java.name, day.component!!.className)
    // dayOfWeek % 7 is 0 for Sunday and 1 to 6 for Monday to Saturday. Subtracting it from the 1st
    // gives the Sunday on or before it, and adding 7 gives the second row's first day. Example: a
    // 1st on a Wednesday (value 3) steps back three days to Sunday, then forward a week.
    val sunday = next.withDayOfMonth(1).minusDays((next.withDayOfMonth(1).dayOfWeek.value % 7).toLong()).plusDays(7)
    assertEquals(sunday.toJulianDay(), day.getIntExtra("day_number", -1))
  }
}
