/*
 * Draws a year as a grid of 12 month columns and 31 day rows, each cell colored by the achievement
 * rate stored for that day, looked up by the day's Julian day number as an Int. Only setData with
 * a year requests a redraw; the one-argument setter just stores the map.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import life.dots.database.dao.DaySum
import life.dots.extension.toJulianDay
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year

class YearBlockChartView : AppCompatImageView {
    var year: Int = 0

    val paint: Paint = Paint().also {
        it.color = 0xffff0000.toInt()
        it.style = Paint.Style.FILL_AND_STROKE
    }


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var data: Map<Int, DaySum>? = null

    fun getData(): Map<Int, DaySum>? {
        return data
    }

    fun setData(data: Map<Int, DaySum>?) {
        this.data = data
    }

    fun setData(year: Int, data: Map<Int, DaySum>) {
        this.year = year
        this.data = data
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 1200 by 620 pixel view each cell slot is 100 by 20, and cells are drawn 2 pixels
        // smaller to leave a gap.
        val dw = width.toFloat() / 12
        val dh = height.toFloat() / 31
        for (i in (0..11)) {
            val x = i * dw
            for (j in (0..30)) {
                val y = dh * j
                val monthLength = Month.of(i + 1).length(Year.of(year).isLeap)
                // Rows past the month's length, such as day 30 of February, are drawn as gray
                // placeholders.
                if (j >= monthLength) {
                    paint.color = Color.LTGRAY
                } else {
                    val julianDay = LocalDate.of(year, i + 1, j + 1).toJulianDay().toInt()
                    val achievementRate = data?.get(julianDay)?.achievementRate
                    // Branches are tried in order, so exactly 1 matches first, the shared bounds
                    // 0.7 and 0.3 land in the higher band, and rates below 0 or above 1 take the
                    // last branch.
                    paint.color = when (achievementRate) {
                        null -> Color.LTGRAY
                        1f -> 0xff00ff00.toInt()
                        in (0.7f..1f) -> 0xffff00ff.toInt()
                        in (0.3f..0.7f) -> 0xffffff00.toInt()
                        in (0f..0.3f) -> Color.LTGRAY
                        else -> 0xffff0000.toInt()
                    }
                }
                canvas.drawRect(x, y, x + dw - 2, y + dh - 2, paint)
            }
        }
    }
}
