/*
 * Drives the morning planning screen end to end. Each test seeds tasks or calendar events, starts
 * the main screen with the morning action and follows the intent it starts into MorningActivity.
 * It then reads the pager's tab titles and the cards of the current tab's CategoryFragment. setUp
 * has to run first, because the calendar provider, the calendar permissions and the stored day are
 * all read when the screen starts. The first test checks that tapping a card plans a dot for the
 * day and tapping it again removes the dot. The second checks that the date menu moves the planned
 * day and that the app bar takes the colour of the selected tab.
 */
package life.dots.ui.morning

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.widget.CalendarView
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import life.dots.insertCalendar
import life.dots.insertEvent
import life.dots.insertTask
import life.dots.onIo
import life.dots.registerCalendarProvider
import life.dots.ui.main.MainActivity
import life.dots.util.DateTimeUtils
import life.dots.utcMidnight
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class MorningActivityTest {

  /**
   * Julian day number of the local date when the test instance is built. Every stored day and task
   * time in these tests is set relative to it.
   */
  private val today = LocalDate.now().toJulianDay()

  @Before
  fun setUp() {
    // The fake calendar provider has to be registered before the screen queries events. Without
    // granted calendar permissions, no event cards would be expected.
    registerCalendarProvider()
    shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    // Each test starts with today as the stored day. The first test then overrides it to prove
    // that opening the screen resets it.
    app().settings.day = today
  }

  private fun open(): MorningActivity {
    // MainActivity started with ACTION_MORNING does not show the plan itself but starts
    // MorningActivity. The started intents are drained until that one appears. generateSequence
    // stops at the first null, so first throws if MorningActivity was never started.
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(MainActivity.ACTION_MORNING)).setup().get()
    val intent = generateSequence { shadowOf(main).nextStartedActivity }
        .first { it.component?.className == MorningActivity::class.java.name }
    val morning = Robolectric.buildActivity(MorningActivity::class.java, intent).setup().get()
    // The adapter counts tabs delivered by the view model. Reading cards before at least one tab
    // exists would find no fragment.
    waitUntil { morning.adapter.count > 0 }
    return morning
  }

  private fun cards(morning: MorningActivity): List<CardView> {
    // The fragment manager can hold fragments for neighbouring pages too, so the fragment is
    // matched by its "position" argument against the pager's current item.
    val fragment = morning.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>()
        .first { it.arguments!!.getInt("position") == morning.binding.pager.currentItem }
    val recycler: RecyclerView = fragment.binding.recycler
    // Waits until every adapter item is laid out as a child, so the returned list covers all
    // cards. Each child is cast to CardView.
    waitUntil { recycler.childCount == recycler.adapter!!.itemCount }
    return (0 until recycler.childCount).map { recycler.getChildAt(it) as CardView }
  }

  /**
   * Returns the first card whose title view shows exactly this text, and throws if there is none.
   */
  private fun List<CardView>.titled(title: String) =
      first { it.findViewById<TextView>(R.id.title).text == title }

  @Test
  fun tappingCardsOfTheMorningNotificationsPlanAddsAndRemovesTheDaysDots() {
    // A daily repeating task timed at today's UTC midnight, so it belongs on today's tab.
    val taskId = insertTask(Task().apply { title = "Water plants"; time = utcMidnight(today); rrule = "FREQ=DAILY" })
    // Local noon today in epoch milliseconds. The event runs one hour, 3,600,000 ms, from then.
    val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val eventId = insertEvent(insertCalendar("Home"), "Dentist", noon, noon + 3_600_000)
    // The stored day is set three days back, so the next assertion shows that opening the screen
    // moves it to today.
    app().settings.day = today - 3

    val morning = open()
    assertEquals(today, app().settings.day)
    assertEquals("\uD83D\uDEA9 " + morning.getString(R.string.today), morning.adapter.getPageTitle(0))
    val cards = cards(morning)
    // One card for the calendar event and one for the task.
    assertEquals(2, cards.size)

    cards.titled("Dentist").performClick()
    cards.titled("Water plants").performClick()
    // A stream of today's filled dots. Each read goes through onIo so the blocking call runs off
    // the main thread.
    val dots = app().db.dotDao.getFilledList(today)
    waitUntil { onIo { dots.blockingFirst() }.size == 2 }
    // The dot not linked to the seeded task was made from the event. Its task copies the event
    // title, gets a note built from it, and keeps the event id as sourceId.
    val fromEvent = onIo { dots.blockingFirst() }.map { it.task!! }.first { it.id != taskId }
    assertEquals(listOf("Dentist", "about Dentist", eventId.toString()), listOf(fromEvent.title, fromEvent.note, fromEvent.sourceId))

    // A second tap on the task's card removes only that dot, leaving the event's dot.
    cards.titled("Water plants").performClick()
    waitUntil { onIo { dots.blockingFirst() }.map { it.task!!.id } == listOf(fromEvent.id) }
    cards.titled("Dentist").performClick()
    // After the event card's second tap no dots remain, and only the seeded task is left in the
    // tasks table. So the task made from the event is deleted along with its dot.
    waitUntil { onIo { dots.blockingFirst() }.isEmpty() && onIo { app().db.taskDao.getAll().blockingFirst() }.size == 1 }
  }

  @Test
  fun theDateMenuStoresThePlannedDayAndTheAppBarTakesTheTabsColour() {
    val light = 0xffffeb3b.toInt()
    // A folder with this colour; its tab later tints the app bar.
    val folder = onIo { app().db.folderDao.insert(light, "Garden") }
    insertTask(Task().apply { title = "Water"; time = utcMidnight(today) })
    // "Water" is due today with no folder. "Mow" is in Garden and due tomorrow, so only "Water"
    // shows on today's tab.
    insertTask(Task().apply { title = "Mow"; folderId = folder.id; time = utcMidnight(today + 1) })
    val morning = open()
    assertEquals(listOf("Water"), cards(morning).map { it.findViewById<TextView>(R.id.title).text })

    // The menu item opens a popup holding a CalendarView. The test does not tap a date in it.
    // Instead it reads the change listener from the view's delegate by reflection and calls it.
    shadowOf(morning).clickMenuItem(R.id.action_select_date)
    val calendar = shadowOf(app()).latestPopupWindow.contentView as CalendarView
    val listener = ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(
        ReflectionHelpers.getField<Any>(calendar, "mDelegate"), "mOnDateChangeListener")
    val tomorrow = LocalDate.now().plusDays(1)
    // CalendarView months are zero-based, hence monthValue - 1.
    listener.onSelectedDayChange(calendar, tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)

    assertEquals(today + 1, app().settings.day)
    // With tomorrow selected, the pager rebuilds into four tabs. The first is titled for tomorrow
    // with the same prefix used for today.
    waitUntil { morning.adapter.count == 4 }
    val tomorrowTab = "\uD83D\uDEA9 " + morning.getString(R.string.tomorrow)
    assertEquals(listOf(tomorrowTab, "Upcoming", "Garden", "Others"), (0 until morning.adapter.count).map { morning.adapter.getPageTitle(it) })
    assertEquals(listOf("Mow"), cards(morning).map { it.findViewById<TextView>(R.id.title).text })
    // The toolbar's title is taken as its first TextView child. It must contain tomorrow's
    // formatted date.
    val title = morning.binding.toolbar.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().first() }
    assertTrue(title.text.contains(DateTimeUtils.date(tomorrow)!!))

    // Page 2 is the Garden tab. Selecting it sets the app bar background to the folder colour and
    // the title text to black.
    morning.binding.pager.setCurrentItem(2, false)
    waitUntil { (morning.binding.appBar.background as? ColorDrawable)?.color == light }
    assertEquals(Color.BLACK, title.currentTextColor)
  }
}
