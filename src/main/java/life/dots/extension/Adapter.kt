/*
 * Wraps a RecyclerView adapter in an AdapterWrapper by passing the adapter itself as its only
 * argument.
 */
package life.dots.extension

import android.support.v7.widget.RecyclerView
import life.dots.util.AdapterWrapper

internal fun RecyclerView.Adapter<RecyclerView.ViewHolder>.toListAdapter() = AdapterWrapper(this)
