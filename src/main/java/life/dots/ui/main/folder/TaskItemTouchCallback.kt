/*
 * Drives drag-to-reorder and swipe-to-end for list rows whose holders opt in through the Draggable
 * and Swipeable marker interfaces. A drag move swaps items in the adapter, notifies the move and
 * passes any swapped dots to the view model. A swipe calls the holder's onSwiped after a short
 * delay, and onChildDraw paints the holder's colour and label behind the moving row. The adapter's
 * isDragging flag follows drag start and end, and cancelSelectionMode, when set, runs as a swipe
 * begins.
 */
package life.dots.ui.main.folder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class TaskItemTouchCallback(val context: Context,
                                      val adapter: TaskAdapter,
                                      val viewModel: FolderViewModel
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or
    ItemTouchHelper.DOWN,
    ItemTouchHelper.END) {

  override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder?): Float {
    return super.getMoveThreshold(viewHolder)
  }

  /**
   * Holders that implement neither interface get zero flags, so they can be neither dragged nor
   * swiped.
   */
  override fun getMovementFlags(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?): Int {
    val dragFlags = if (viewHolder is Draggable) {
      getDragDirs(recyclerView, viewHolder)
    } else {
      0
    }
    val swipeFlags = if (viewHolder is Swipeable) {
      getSwipeDirs(recyclerView, viewHolder)
    } else {
      0
    }

    return makeMovementFlags(dragFlags, swipeFlags)
  }
  override fun canDropOver(recyclerView: RecyclerView?,
                           current: RecyclerView.ViewHolder?,
                           target: RecyclerView.ViewHolder?): Boolean {
    return current is Draggable && target is Draggable
  }

  override fun onMove(recyclerView: RecyclerView?,
                      viewHolder: RecyclerView.ViewHolder?,
                      target: RecyclerView.ViewHolder?): Boolean {
    // The swap happens before notifyItemMoved so the data already matches when the list animates;
    // a non-null result means two dots changed order, and they are sent to the view model.
    viewHolder!!.adapterPosition.let { fromPosition ->
      target!!.adapterPosition.let { toPosition ->
        val dots = adapter.swapPosition(fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)
        dots?.let {
          viewModel.updateDotItems(*it)
        }
      }
    }
    return true
  }

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    super.onSelectedChanged(viewHolder, actionState)
    when(actionState) {
      ItemTouchHelper.ACTION_STATE_DRAG -> {
        adapter.isDragging = true
      }
      ItemTouchHelper.ACTION_STATE_IDLE -> {
        if (adapter.isDragging) {
          adapter.isDragging = false
        }
      }
      ItemTouchHelper.ACTION_STATE_SWIPE -> {
        cancelSelectionMode?.invoke()
      }
    }
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder,
                        direction: Int) {
    if (viewHolder is Swipeable) {
      // The holder's onSwiped runs on the main thread 100 ms later rather than inside this
      // callback; a non-swipeable row is re-bound via notifyItemChanged so it is redrawn in place.
      AndroidSchedulers.mainThread().scheduleDirect({ viewHolder.onSwiped() }, 100L, TimeUnit.MILLISECONDS)
    } else{
      adapter.notifyItemChanged(viewHolder.adapterPosition)
    }
  }

  override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder?): Float {
    // A row counts as swiped once it moves 35% of its width.
    return 0.35f
  }

  override fun isItemViewSwipeEnabled(): Boolean = true

  override fun isLongPressDragEnabled(): Boolean = true

  /**
   * One Paint is reused for every frame, so colour and text size are reset on each draw.
   */
  private val paint = Paint().also { it.typeface = Typeface.create("sans-serif", Typeface.BOLD_ITALIC) }

  override fun onChildDraw(c: Canvas,
                           recyclerView: RecyclerView?,
                           viewHolder: RecyclerView.ViewHolder?,
                           dX: Float,
                           dY: Float,
                           actionState: Int,
                           isCurrentlyActive: Boolean) {
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    if(actionState== ItemTouchHelper.ACTION_STATE_SWIPE && dX>0) {

      val (color:Int,text:String) = if (viewHolder is Swipeable) {
        viewHolder.backgroundInfo()
      } else {
        android.graphics.Color.LTGRAY to ""
      }

      viewHolder?.itemView?.let { view ->
        paint.color= color
        c.drawRect(0.0f,
            view.top.toFloat(),
            view.width.toFloat(),
            view.top.toFloat()+view.height,
            paint
        )

        paint.textSize = view.height/2.0f
        paint.color= android.graphics.Color.WHITE
        // The label slides in with the swipe: x is dX times the centred offset divided by the
        // width. For example, width 1000, text 400 wide and dX 500 give x 150, reaching the
        // centred 300 when dX equals the width.
        c.drawText(text,
            (((view.width-paint.measureText(text))/2.0f)/view.width)*dX,
            view.top + ((view.height + paint.fontMetrics.ascent - paint.fontMetrics.descent)/2 - paint.fontMetrics.ascent),
            paint)
      }
    }
  }

  var cancelSelectionMode: (()->Unit)? = null

  interface Draggable
  interface Swipeable {
    fun onSwiped()
    fun backgroundInfo() : Pair<Int,String>
  }
}
