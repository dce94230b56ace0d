/*
 * Draws a green band with a red message behind a list row while it is swiped to the right, and
 * otherwise turns off item-view swipe start and long-press drag; onMove always refuses a move.
 */
package life.dots.ui.main.folder

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

class StackItemTouchCallback(val adapter:TaskAdapter,
                             val viewModel: FolderViewModel)
  : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.END ) {
  override fun isItemViewSwipeEnabled(): Boolean = false
  override fun isLongPressDragEnabled(): Boolean = false
  override fun onMove(recyclerView: RecyclerView?,
                      viewHolder: RecyclerView.ViewHolder?,
                      target: RecyclerView.ViewHolder?): Boolean {
    return false
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    val holder = viewHolder as TaskAdapter.TaskHolder
  }

  override fun onChildDraw(c: Canvas, recyclerView: RecyclerView?,
                           viewHolder: RecyclerView.ViewHolder?,
                           dX: Float,
                           dY: Float,
                           actionState: Int,
                           isCurrentlyActive: Boolean) {
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    // Only swipe offsets to the right (dX > 0) get the background; other states are left to the
    // default drawing done just above.
    if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX> 0) {
      if (viewHolder?.itemView!=null) {
        val paint = Paint()
        val view = viewHolder.itemView

        paint.color = Color.GREEN
        paint.strokeWidth = 5.0f
        paint.textSize = 80.0f

        c.drawRect(0.0f, view.top.toFloat(), view.width.toFloat(), (view.top + view.height).toFloat(), paint )

        paint.color = Color.RED
        // The baseline centres the text vertically in the row: for height 100, ascent -60 and
        // descent 20 it sits 70 below view.top, so the glyphs span 10 to 90.
        c.drawText("Do It Today, Not Tomorrow",
            0.0f,
            ((view.height + paint.fontMetrics.ascent - paint.fontMetrics.descent)/2 - paint.fontMetrics.ascent) + view.top,
            paint)
      }
    }
  }
}
