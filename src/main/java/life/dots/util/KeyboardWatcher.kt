/*
 * Emits the soft-keyboard state of the window as a boolean stream, computed again on every global
 * layout pass of the decor view. The keyboard counts as shown when the content view is taller than
 * the bottom of the visible display frame. Because of distinctUntilChanged, a value is emitted
 * only when that state flips.
 */
package life.dots.util

import android.app.Activity
import android.graphics.Rect
import android.support.v4.app.Fragment
import android.view.View
import com.jakewharton.rxbinding2.view.globalLayouts
import io.reactivex.Observable

fun Activity.keyboardVisibility(): Observable<Boolean> {
    // One Rect is reused for every layout pass, so no new object is created for each callback.
    val outRect = Rect()
    val decorView = window.decorView
    val contentView = decorView.rootView.findViewById<View>(android.R.id.content)
    return decorView.globalLayouts().map {
        decorView.getWindowVisibleDisplayFrame(outRect)
        val diff = contentView.height - outRect.bottom
        diff > 0 /* keyboard probably visible  */
    }.distinctUntilChanged()
}
fun Fragment.keyboardVisibility(): Observable<Boolean> {
    val outRect = Rect()
    // Throws if the fragment is not attached to an activity when this is called.
    val decorView = activity!!.window.decorView
    val contentView = decorView.rootView.findViewById<View>(android.R.id.content)
    return decorView.globalLayouts().map {
        decorView.getWindowVisibleDisplayFrame(outRect)
        val diff = contentView.height - outRect.bottom
        diff > 0 /* keyboard probably visible  */
    }.distinctUntilChanged()
}
