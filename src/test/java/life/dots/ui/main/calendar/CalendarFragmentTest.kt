/*
 * Checks the calendar tab. drawnBlocks reads a WeekView's drawing back from Robolectric's canvas
 * history and turns it into Drawn entries giving each block's column, row and span. The fragment
 * test seeds timed, weekly and countdown items plus a device calendar event. It then follows the
 * permission request, the toolbar month while scrolling, the Today action, and taps and long
 * presses that open DayActivity.
 */
package life.dots.ui.main.calendar

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.database.model.DaysUntil
import life.dots.database.model.Task
import life.dots.extension.moveToDayOfWeek
import life.dots.extension.toJulianDay
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.onIo
import life.dots.registerCalendarProvider
import life.dots.ui.day.DayActivity
import life.dots.ui.main.MainActivity
import life.dots.util.DateTimeUtils
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import java.time.Duration

/** A block as a week row draws it: its column, its row, how many columns it spans. */
data class Drawn(val title: String, val col: Int, val row: Int, val span: Int)

/**
 * Draws [week] and reads its blocks back from the canvas history: each column draws its date
 * (a number), then its blocks, each a rect and its title.
 */
fun drawnBlocks(week: WeekView): List<Drawn> {
  /**
   * A shadowed Canvas records every text and rect drawn on it, and the history is what gets parsed
   * here.
   */
  val canvas = Canvas()
  week.draw(canvas)
  val history = shadowOf(canvas)
  val texts = (0 until history.textHistoryCount).map { history.getDrawnTextEvent(it).text }
  // Block bars start a padding into their column; backgrounds would start at its edge.
  val rects = (0 until history.rectPaintHistoryCount).map { history.getDrawnRect(it) }.filter { it.left == week.blockPadding }
  /**
   * For example, with a width of 700 each column is 100 px.
   */
  val colWidth = week.width / 7f
  /**
   * Distinct block tops sorted ascending give row numbers, so the highest block on screen is row
   * 0.
   */
  val tops = rects.map { it.top }.distinct().sorted()
  /**
   * The counter starts at -1 so that the first date number drawn moves it to column 0.
   */
  var col = -1
  var block = 0
  /**
   * Titles and block rects pair up in drawing order, so the nth non-numeric text belongs to the
   * nth kept rect. The span is rounded from the bar's right edge plus the padding. For example,
   * with a padding of 4 and a right edge of 196 on 100 px columns, the span is round(200 / 100) =
   * 2.
   */
  return texts.mapNotNull { text ->
    if (text.all { it.isDigit() }) { col++; null }
    else rects[block++].let { Drawn(text, col, tops.indexOf(it.top), Math.round((it.right + week.blockPadding) / colWidth)) }
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class CalendarFragmentTest {

  @Before
  fun setUp() {
    registerCalendarProvider()
    app().settings.day = LocalDate.now().toJulianDay()
  }

  /**
   * This is midnight UTC of the date, in epoch milliseconds, the form the tasks' time field is
   * given here.
   */
  private fun utc(date: LocalDate) = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

  @Test
  fun weeksShowEachKindOfBlockAndLeadToTheDay() {
    // The first row shown is the week holding the 1st of this month.
    val sunday = LocalDate.now().withDayOfMonth(1).moveToDayOfWeek(DayOfWeek.SUNDAY)
    onIo {
      val db = app().db
      // Monday, column 1.
      db.taskDao.insert(Task().apply { title = "tax"; time = utc(sunday.plusDays(1)) })
      // This weekly rule, starting on a Tuesday of the previous week, puts gym on column 2 in both
      // weeks checked.
      db.taskDao.insert(Task().apply { title = "gym"; time = utc(sunday.minusDays(5)); rrule = "FREQ=WEEKLY;BYDAY=TU" })
      // Saturday, column 6. It lands on row 1 because camp already fills Saturday's row 0.
      db.taskDao.insert(Task().apply { title = "pack"; time = utc(sunday.plusDays(6)) })
      // The countdown sits on Thursday, column 4.
      db.daysUntilDao.insert(DaysUntil().apply { title = "trip"; day = sunday.plusDays(4).toJulianDay() })
    }
    // The event starts Friday at 10:00 local time and lasts 48 hours. It covers Friday and
    // Saturday in this week and spills into the next week's Sunday.
    val camp = sunday.plusDays(5).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    insertEvent(insertCalendar("Family"), "camp", camp, camp + 2 * 86_400_000L)

    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Page 1 of the main pager is the calendar.
    main.binding.container.currentItem = 1
    val fragment = main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single()
    val recycler = fragment.binding.recycler
    val first = fragment.adapter.getTodayPosition()
    fun week(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView as WeekView
    // Before permission is granted, only the four database items are drawn.
    waitUntil { recycler.adapter != null && recycler.findViewHolderForAdapterPosition(first) != null &&
        drawnBlocks(week(first)).size == 4 }
    assertEquals(DateTimeUtils.month(main, LocalDate.now()), main.binding.toolbar.title.toString())

    // The calendar permission is asked for; once granted, the device event loads.
    val request = shadowOf(main).lastRequestedPermission
    assertEquals(listOf(READ_CALENDAR, WRITE_CALENDAR), request.requestedPermissions.toList())
    shadowOf(app()).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
    // The result is delivered by hand so the fragment reloads with the device event included.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
    waitUntil { drawnBlocks(week(first)).size == 5 }
    assertEquals(listOf(Drawn("tax", 1, 0, 1), Drawn("gym", 2, 0, 1), Drawn("trip", 4, 0, 1), Drawn("camp", 5, 0, 2),
        Drawn("pack", 6, 1, 1)), drawnBlocks(week(first)))
    // The next week shows only camp's spill-over on Sunday and the recurring gym.
    assertEquals(listOf(Drawn("camp", 0, 0, 1), Drawn("gym", 2, 0, 1)), drawnBlocks(week(first + 1)))

    // Ten weeks on the title follows, from the main thread; Today brings the month back. Scroll
    // positions are taken every 100 ms.
    val monthThreads = mutableSetOf<Thread>()
    fragment.viewModel.month.subscribe { monthThreads += Thread.currentThread() }
    // Each tick advances the main looper by the 100 ms scroll-sampling interval.
    val tick = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    recycler.scrollToPosition(first + 10)
    waitUntil { tick(); main.binding.toolbar.title.toString() != DateTimeUtils.month(main, LocalDate.now()) }
    shadowOf(main).clickMenuItem(R.id.action_today)
    waitUntil { tick(); (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == first &&
        main.binding.toolbar.title.toString() == DateTimeUtils.month(main, LocalDate.now()) }
    // Every month emission arrived on the main thread.
    assertEquals(setOf(Looper.getMainLooper().thread), monthThreads)

    week(first).findViewById<android.view.View>(R.id.col1).performClick()
    val tap = shadowOf(main).nextStartedActivity
    assertEquals(DayActivity::class.java.name, tap.component!!.className)
    // Tapping column 1 opens the day view on that week's Monday.
    assertEquals(sunday.plusDays(1).toJulianDay(), tap.getIntExtra(DayActivity.EXTRA_DAY_NUMBER, 0))

    // A long press lists the day's items; its open button opens the day.
    week(first).findViewById<android.view.View>(R.id.col3).performLongClick()
    assertNull(ShadowDialog.getLatestDialog())
    week(first).findViewById<android.view.View>(R.id.col5).performLongClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    waitUntil { dialog.findViewById<RecyclerView>(R.id.recycler)!!.childCount == 1 }
    // Friday's list holds only the event.
    assertEquals("camp", dialog.findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0).findViewById<TextView>(R.id.title).text)
    dialog.findViewById<android.view.View>(R.id.open)!!.performClick()
    assertEquals(sunday.plusDays(5).toJulianDay(), shadowOf(main).nextStartedActivity.getIntExtra(DayActivity.EXTRA_DAY_NUMBER, 0))
  }
}
