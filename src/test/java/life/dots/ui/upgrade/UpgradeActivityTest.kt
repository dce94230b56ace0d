/*
 * Launches the upgrade screen and checks that its toolbar shows the "Upgrade" title and has a
 * navigation icon.
 */
package life.dots.ui.upgrade

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpgradeActivityTest {

  @Test
  fun theUpgradeScreenOpensWithItsToolbarAndUpArrow() {
    val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
    assertEquals("Upgrade", upgrade.binding.toolbar.title)
    assertNotNull(upgrade.binding.toolbar.navigationIcon)
  }
}
