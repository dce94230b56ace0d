/*
 * Toast helpers on Activity; the receiver is unused and each call passes the resource id or text
 * straight to Notifier.
 */
package life.dots.extension

import android.app.Activity
import life.dots.util.Notifier

internal fun Activity.toast(resId: Int) = Notifier.toast(resId)
internal fun Activity.toast(text: String) = Notifier.toast(text)
