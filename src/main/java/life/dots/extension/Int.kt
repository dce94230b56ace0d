/*
 * Int helpers for ordinal text in the default locale and for turning a Julian Day Number into a
 * date.
 */
package life.dots.extension

import java.util.Locale
import life.dots.util.ordinal.Ordinal

/**
 * A null receiver gives null; otherwise the digits are followed by Ordinal's suffix for the
 * default locale.
 */
internal fun Int?.ordinal(): String? {
    if (this == null) return null
    val num = this.toString()
    val ordinal = Ordinal.getLocale(Locale.getDefault())
    return num + ordinal.suffix(this)
}

/**
 * Treats the Int as a Julian Day Number.
 */
internal fun Int.localDateOf() = localDateOf(this)
