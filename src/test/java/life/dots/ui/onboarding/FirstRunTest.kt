/*
 * Follows a fresh install. The main screen hands over to onboarding and finishes. The start button
 * on the last onboarding page ends the first run, schedules an alarm and writes two tutorial
 * tasks. The main screen that onboarding then starts stays open and lists those tasks.
 */
package life.dots.ui.onboarding

import android.app.AlarmManager
import android.content.Context
import android.support.v7.widget.RecyclerView
import life.dots.R
import life.dots.app
import life.dots.registerCalendarProvider
import life.dots.ui.main.MainActivity
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

  @Before
  fun setUp() = registerCalendarProvider()

  @Test
  fun firstRunOnboardsSeedsTheTutorialAndReturnsToTheMainScreen() {
    // With no first run recorded yet, MainActivity starts OnboardingActivity and finishes itself.
    val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val onboardingIntent = shadowOf(first).nextStartedActivity
    assertEquals(OnboardingActivity::class.java.name, onboardingIntent.component!!.className)
    assertTrue(first.isFinishing)

    val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
    assertEquals(5, onboarding.binding.pager.adapter!!.count)
    // Onboarding has five pages, and the start button is pressed on index 4, the last one.
    onboarding.binding.pager.currentItem = 4
    onboarding.binding.start.performClick()

    val settings = app().settings
    assertFalse(settings.isFirst())
    val alarms = shadowOf(app().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    assertNotNull(alarms.nextScheduledAlarm)
    // The tutorial tasks are written on another thread, hence the wait for both.
    waitUntil { app().db.taskDao.getAll().blockingFirst().size == 2 }

    val mainIntent = shadowOf(onboarding).nextStartedActivity
    assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
    val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
    assertFalse(main.isFinishing)
    val list = main.findViewById<RecyclerView>(R.id.recycler)
    // The adapter may be attached only after data arrives, so it is null-checked. At least two
    // rows are required rather than exactly two.
    waitUntil { list.adapter != null && list.adapter!!.itemCount >= 2 }
  }
}
