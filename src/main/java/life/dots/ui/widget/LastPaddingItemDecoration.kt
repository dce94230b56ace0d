/*
 * Adds bottom space under only the RecyclerView item at the last adapter position, so the list
 * ends with extra room; a changed padding applies the next time offsets are computed.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class LastPaddingItemDecoration(val context: Context?, padding: Int) : RecyclerView.ItemDecoration() {

    var padding: Int = padding
        set(value) {
            field = value
        }

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        parent?.let(fun(parent: RecyclerView) {
            val pos = parent.getChildViewHolder(view).adapterPosition
            if (pos == parent.adapter.itemCount - 1) {
                outRect!!.bottom = padding
            }
        })
    }

}
