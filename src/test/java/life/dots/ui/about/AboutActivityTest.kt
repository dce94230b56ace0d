package life.dots.ui.about

import android.support.v7.app.AlertDialog
import android.support.v7.preference.PreferenceFragmentCompat
import android.widget.TextView
import life.dots.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

  @Test
  fun showsTheVersionAndTheLicences() {
    // Starts AboutActivity, waits for its preference fragment, and checks the version summary and
    // that tapping the licences item opens a dialog listing them.
    val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    // The preference fragment is added to the content frame after setup, so the test waits for it.
    waitUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) != null }
    val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    // The version preference shows this exact version string.
    assertEquals("1.2.8", fragment.findPreference("version").summary)

    fragment.findPreference("licenses").performClick()
    // Tapping the licences preference shows an AlertDialog, the latest one Robolectric tracked.
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertTrue(dialog.isShowing)
    // The message text includes the name of a library used, EasyPermissions.
    assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("EasyPermissions"))
  }
}
