/*
 * Toast helpers on Fragment; the receiver is unused and each call goes to Notifier.
 */
package life.dots.extension

import android.support.v4.app.Fragment
import life.dots.util.Notifier

internal fun Fragment.toast(resId: Int) = Notifier.toast(resId)
internal fun Fragment.toast(text: String) = Notifier.toast(text)
