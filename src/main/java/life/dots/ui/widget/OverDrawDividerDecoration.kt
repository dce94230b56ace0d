package life.dots.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import life.dots.R

/**
 * Draws a one-pixel divider over the bottom edge of each item (VERTICAL) or its right edge
 * (HORIZONTAL). It is drawn after the items, so it shows over what they draw, and it takes no
 * space.
 */
class OverDrawDividerDecoration(context: Context?, val orientation: Int) : RecyclerView.ItemDecoration() {

    private val size = 1
    private val paint = Paint().apply { color = ContextCompat.getColor(context!!, R.color.divider) }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                val bottom = child.bottom + child.translationY
                c.drawRect(child.left.toFloat(), bottom - size, child.right.toFloat(), bottom, paint)
            } else {
                val right = child.right + child.translationX
                c.drawRect(right - size, child.top.toFloat(), right, child.bottom.toFloat(), paint)
            }
        }
    }
}
