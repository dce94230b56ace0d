/*
 * A LinearLayout that prepares a Paint in the divider colour with a stroke one density-independent
 * pixel wide, plus a margin taken from the edge_margin dimension. Each of the four constructors
 * repeats the same paint setup, so a change to it must be made in all of them.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import life.dots.R

class DividerLinearLayout : LinearLayout {

    val paint = Paint()

    /**
     * Initialised after the LinearLayout super constructor has run, so resources is already
     * available; kept in pixels as a float.
     */
    var margin = resources.getDimensionPixelSize(R.dimen.edge_margin).toFloat()

    constructor(context: Context?) : super(context) {
        // Reads this.context, the view's own context, instead of the nullable constructor
        // parameter.
        paint.color = ContextCompat.getColor(this.context, R.color.divider)
        // applyDimension converts 1 dp to pixels for this display, e.g. 3f on a screen with
        // density 3.
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.context.resources.displayMetrics)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = ContextCompat.getColor(this.context, R.color.divider)
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.context.resources.displayMetrics)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = ContextCompat.getColor(this.context, R.color.divider)
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.context.resources.displayMetrics)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        paint.color = ContextCompat.getColor(this.context, R.color.divider)
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.context.resources.displayMetrics)
    }

    /**
     * Visits every child except the last, one per gap between neighbours; with zero or one child
     * the range is empty.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        for (i in 0 until childCount - 1) {
            getChildAt(i).height
        }
    }
}
