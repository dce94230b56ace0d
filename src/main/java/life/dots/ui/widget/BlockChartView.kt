/*
 * Image view that draws a grid of equal square blocks with one column for each week and seven
 * rows. onMeasure ignores the parent's constraints and forces an exact size computed from
 * weekCount, block size and gap, so the grid fills the view exactly.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.util.TypedValue

import java.util.HashMap

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class BlockChartView : AppCompatImageView {

    val blockSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f,
            context?.resources?.displayMetrics)
    val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f,
            context?.resources?.displayMetrics)

    val data = HashMap<Int, Float>()

    val paint = Paint()

    var startDate: LocalDate? = null
        private set
    var endDate: LocalDate? = null
        private set
    var startDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    /**
     * This is the number of columns, and both onMeasure and onDraw read it.
     */
    var weekCount = 26

    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each size is the blocks plus the gaps, less one trailing gap. With 26 weeks the width is
        // 26*(8+2)-2 = 258dp and the height is 7*(8+2)-2 = 68dp, truncated to whole pixels.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((weekCount * (blockSize + space) - space).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((7 * (blockSize + space) - space).toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        for (w in 0 until weekCount) {
            for (d in 0 until 7) {
                // The left edge of column w is w blocks plus w gaps, so column 1 spans 10dp to
                // 18dp. Rows use the same rule on the y axis.
                canvas?.drawRect(w * blockSize + w * space, d * blockSize + d * space, (w + 1) * blockSize + w * space, (d + 1) * blockSize + d * space, paint)
            }
        }
    }
}
