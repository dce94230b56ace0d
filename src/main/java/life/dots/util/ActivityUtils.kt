package life.dots.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for view's window. A null view does nothing.
 */
fun Activity.hideKeyboard(view: View?) {
    hideSoftInput(view)
}

fun Fragment.hideKeyboard(view: View?) {
    hideSoftInput(view)
}

/**
 * The system status bar height in pixels, or 0 when the platform does not define it.
 */
fun Activity.statusBarHeight(): Int = statusBarHeightOf(resources)

fun Fragment.statusBarHeight(): Int = statusBarHeightOf(resources)

private fun hideSoftInput(view: View?) {
    view ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

private fun statusBarHeightOf(resources: Resources): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}
