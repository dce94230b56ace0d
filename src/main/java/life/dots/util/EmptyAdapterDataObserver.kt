package life.dots.util

import android.support.v7.widget.RecyclerView

/**
 * Sends every range callback to onChanged, so an observer that overrides only onChanged, for
 * example to toggle an empty view, also sees partial and diffed updates.
 */
abstract class EmptyAdapterDataObserver : RecyclerView.AdapterDataObserver() {

    abstract override fun onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onChanged()
    }
}
