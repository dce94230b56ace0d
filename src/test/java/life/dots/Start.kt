/*
 * start drives one launch end to end. The first MainActivity's started intent is replayed into
 * OnboardingActivity, and pressing start on the last page must store two tasks before a second
 * MainActivity opens from onboarding's intent. show prints what texts finds and renders the decor
 * view to a PNG, printing drawing failures instead of failing. texts walks the tree depth first
 * and skips views that are not VISIBLE and blank TextView text.
 */
package life.dots

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import life.dots.ui.main.MainActivity
import life.dots.ui.onboarding.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program in its host: Robolectric creates App from the manifest, with the calendar
 * stand-in registered, and launches MainActivity; a first run goes through onboarding. Prints what
 * each screen shows and saves a PNG of it under target/screens. Run it with the command in README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

  @Test
  fun start() {
    // Registered before any activity is built, so it is in place from the first setup.
    registerCalendarProvider()
    val launch = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val onboardingIntent = shadowOf(launch).nextStartedActivity
    val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
    show("onboarding", onboarding)
    onboarding.binding.pager.currentItem = 4
    onboarding.binding.start.performClick()
    // Finishing onboarding writes on background threads, and waitUntil idles the main looper until
    // the dao reports both tasks.
    waitUntil { app().db.taskDao.getAll().blockingFirst().size == 2 }

    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
    val pager = main.findViewById<android.support.v4.view.ViewPager>(R.id.container)
    // The false.also branch only sleeps 100 ms before each text search. The wait gives up after 5
    // seconds if the swipe tutorial text never shows.
    waitUntil(5_000) { false.also { Thread.sleep(100) } || texts(main.window.decorView).any { it.contains(context().getString(R.string.tutorial_swipe_right_to_complete)) } }
    show("main-folder", main)
    pager.currentItem = 1
    // A condition that is already true still idles the main looper once, letting the page change
    // settle before the capture.
    waitUntil { true }
    show("main-calendar", main)
  }

  private fun show(name: String, activity: Activity) {
    val root = activity.window.decorView
    println("== $name: ${activity.javaClass.simpleName}")
    texts(root).forEach { println("  $it") }
    try {
      // maxOf with 1 keeps createBitmap from getting a zero size when the view was never laid out.
      val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bitmap))
      val file = File("target/screens/$name.png")
      file.parentFile.mkdirs()
      file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      println("  saved ${file.absolutePath}")
    } catch (e: Throwable) {
      println("  no picture: $e")
    }
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
