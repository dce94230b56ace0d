package life.dots.util

import android.support.v4.graphics.ColorUtils as SupportColorUtils

object ColorUtils {

    /**
     * Picks the foreground colour for text on bg: dark on a light background, light otherwise.
     */
    fun contrastColor(bg: Int, dark: Int, light: Int): Int {
        return if (SupportColorUtils.calculateLuminance(bg) > 0.5) dark else light
    }
}
