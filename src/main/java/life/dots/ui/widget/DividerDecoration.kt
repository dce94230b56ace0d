/*
 * getItemOffsets reserves room for the line and onDraw paints into that room, so both must agree
 * on size and orientation. A holder marked only NoOffset still gets a line at its edge, with no
 * space reserved for it. A holder marked only NoDivider keeps a blank one-pixel gap. The paint
 * colour is read once from R.color.divider at construction.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import life.dots.R

/**
 * Draws a one-pixel divider after each item, below it for VERTICAL and to its right for
 * HORIZONTAL. Holders marked NoDivider get no line and holders marked NoOffset get no space for it.
 */
class DividerDecoration(context: Context, val orientation: Int) : RecyclerView.ItemDecoration() {

    interface NoOffset

    interface NoDivider

    /**
     * Thickness in pixels, used by both the offsets and the drawing.
     */
    private val size = 1
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.divider) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildViewHolder(view) is NoOffset) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child) is NoDivider) {
                continue
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Adding translationY keeps the line with the item while it animates. For example,
                // bottom 100 and translationY -20 draw the line from 80 to 81.
                val top = child.bottom + child.translationY
                c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
            } else {
                val left = child.right + child.translationX
                c.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
            }
        }
    }
}
