/*
 * Tests the main screen's quick-add bar, folder creation, the feedback action and the drawer
 * counts. setUp registers a calendar provider before each test. The quick-add test picks each
 * option through popups and dialogs, idling the looper after each one so the posted listeners run.
 * It then checks the stored task and the reminder alarm on the AlarmManager shadow. The drawer
 * test stores done dots on chosen days and compares the header counts with what it computes.
 */
package life.dots.ui.main

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import life.dots.R
import life.dots.app
import life.dots.context
import life.dots.database.model.Task
import life.dots.registerCalendarProvider
import life.dots.ui.widget.InstantInputView
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

  @Before
  fun setUp() = registerCalendarProvider()

  private fun tasks() = inDb { taskDao.getAll().blockingFirst() }

  private fun folders() = inDb { folderDao.getAll().blockingFirst() }

  @Test
  fun quickAddStoresEachOptionAndArmsTheReminder() {
    val work = inDb { folderDao.insert(Color.BLUE, "Work") }
    val main = startMain()
    val input = main.findViewById<InstantInputView>(R.id.instant_input)
    input.text.setText("   ")
    input.send.performClick()
    // A blank title goes through both the button and the keyboard's send action, and the single()
    // below shows that neither one stored a task.
    input.text.onEditorAction(EditorInfo.IME_ACTION_SEND)

    input.priority.performClick()
    awaitPopup().clickRow(0)
    // The current popup is kept so that awaitPopup can wait for a different one to appear.
    val priorityPopup = latestPopup()
    input.folder.performClick()
    // With Work stored, row 0 is Work, as the folderId assertion shows.
    awaitPopup(priorityPopup).clickRow(0)
    val tomorrow = LocalDate.now().plusDays(1)
    input.date.performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
      updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
      getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    // The date button's listener is posted, so it runs before the time button is clicked.
    idle()
    input.time.performClick()
    (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
      updateTime(9, 30)
      getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    idle()
    input.reminder.performClick()
    input.reminder.performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.apply {
      // List item 4 is stored as a 30-minute reminder.
      performItemClick(adapter.getView(4, null, this), 4, 4L)
    }
    idle()
    input.text.setText("Call Ann")
    input.send.performClick()

    waitUntil { tasks().isNotEmpty() }
    val task = tasks().single()
    // Sending clears the input field.
    assertEquals("", input.text.text.toString())
    assertEquals("Call Ann", task.title)
    assertEquals(Task.Priority.High, task.priority)
    assertEquals(work.id, task.folderId)
    val time = ZonedDateTime.of(tomorrow, LocalTime.of(9, 30), ZoneId.systemDefault()).toInstant().toEpochMilli()
    assertEquals(time, task.time)
    assertEquals(30, task.reminder)
    val alarms = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    // The alarm fires 30 minutes, or 1,800,000 ms, before the task time.
    waitUntil { alarms.scheduledAlarms.any { it.triggerAtTime == time - 30 * 60_000L } }
  }

  @Test
  fun createsAFolderFromTheInputBarAndFromTheTitlePopup() {
    val main = startMain()
    fun create(name: String) = ShadowDialog.getLatestDialog().apply {
      findViewById<EditText>(R.id.name).setText(name)
      findViewById<View>(R.id.ok).performClick()
    }
    val input = main.findViewById<InstantInputView>(R.id.instant_input)
    input.folder.performClick()
    // With no folders stored, row 0 opens the dialog that creates a folder.
    awaitPopup().clickRow(0)
    create("Errands")
    // The hint names the folder that is now selected.
    waitUntil { input.text.hint.toString().contains("Errands") }

    fun createFromTitle(name: String) {
      val previous = latestPopup()
      main.findViewById<View>(R.id.custom_title_area).performClick()
      awaitPopup(previous).clickRow(4)
      create(name)
    }
    // A blank name creates nothing, so only Errands and Home are stored.
    createFromTitle("  ")
    createFromTitle("Home")
    waitUntil { main.findViewById<TextView>(R.id.custom_title).text == "Home" }
    assertEquals(listOf("Errands", "Home"), folders().map { it.name })
    val colors = context().resources.getIntArray(R.array.folder_colors)
    // Each new folder takes a colour from the folder_colors array.
    assertTrue(folders().all { it.color in colors })
  }

  @Test
  fun feedbackSendsAMailOrToastsWithoutAMailApp() {
    val main = startMain()
    val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
    menu.performIdentifierAction(R.id.action_feedback, 0)
    val mail = shadowOf(main).nextStartedActivity
    assertEquals(Intent.ACTION_SENDTO, mail.action)
    // The feedback action starts a mail intent whose data is a mailto address.
    assertEquals("mailto:support@app.example", mail.dataString)

    // With this check on, starting an activity that nothing can handle fails, and the screen shows
    // a toast instead.
    shadowOf(main.application).checkActivities(true)
    menu.performIdentifierAction(R.id.action_feedback, 0)
    assertEquals(context().getString(R.string.toast_email_client_does_not_exists), ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun openingTheDrawerShowsTheWeekMonthAndYearCounts() {
    val today = LocalDate.now()
    // Two dots fall today, one on the first of the month and one on the first of the year, and all
    // four are done.
    val days = listOf(today, today, today.withDayOfMonth(1), today.withDayOfYear(1))
    days.forEachIndexed { i, day -> addDot(addTask("Run $i"), day, done = true) }
    addDot(addTask("Open"), today)
    // Weeks start on Sunday, so the weekly count covers today back to the latest Sunday.
    val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    val main = startMain()
    main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)

    val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
    fun count(id: Int) = header.findViewById<TextView>(id).text.toString()
    // The open dot is not counted, so the yearly count is 4.
    waitUntil { count(R.id.yearly_count) == "4" }
    // The counts are computed because the first of the month or year can fall inside the week or
    // the month, in January for example.
    assertEquals(days.count { !it.isBefore(today.withDayOfMonth(1)) }.toString(), count(R.id.monthly_count))
    assertEquals(days.count { !it.isBefore(weekStart) }.toString(), count(R.id.weekly_count))
  }
}
