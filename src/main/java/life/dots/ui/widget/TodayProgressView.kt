/*
 * Draws a bar as a rectangle filled from the left edge to value times the width, colored by band
 * from a color array that needs at least three entries. Setting value animates from the currently
 * shown value to the new one, recoloring and redrawing on each step, and reading value
 * mid-animation returns the intermediate number.
 */
package life.dots.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.util.TypedValue
import life.dots.R

class TodayProgressView : AppCompatImageView {
    private val paint = Paint()
    private var anim: ValueAnimator? = null
    private lateinit var colors: IntArray

    init {
        val dm = context.resources.displayMetrics
        // Keeps the view at least 4dp tall, converted to pixels for this display.
        minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, dm).toInt()
        colors = context.resources.getIntArray(R.array.today_progress_colors)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var _value: Float = 0f
    var value: Float
        get() = _value
        set(v) {
            // Cancelling first makes a new target start from wherever the previous animation had
            // reached.
            anim?.cancel()
            anim = ValueAnimator.ofFloat(_value, v)
            anim!!.addUpdateListener {
                _value = it.animatedValue as Float
                when {
                    // For example, 0.85 picks the third color, 0.5 the second and 0.2 the first.
                    _value >= 0.8F -> paint.color = colors[2]
                    _value >= 0.3F -> paint.color = colors[1]
                    else -> paint.color = colors[0]
                }
                postInvalidate()
            }
            anim!!.start()
        }

    override fun onDetachedFromWindow() {
        anim?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRect(0F, 0F, width.toFloat() * value, height.toFloat(), paint)
    }
}
