/*
 * Draws a seven-column week calendar over the LinearLayout's children: each column shows its day
 * of month, circled for today, and below it a stack of coloured blocks taken from dataMap for that
 * date. dispatchDraw clears the shared flags bitmask, then shifts the canvas to each column and
 * calls drawCol, which draws the date and then the blocks. A block spans right from its column to
 * its end day or the week's end, and marks its row in flags for every column it covers so later
 * columns place their blocks in free rows. When a column holds more blocks than fit, the last row
 * shows a "+n" counter instead.
 */
package life.dots.ui.main.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.LinearLayout

import life.dots.R
import life.dots.extension.toJulianDay
import life.dots.model.Block

import org.threeten.bp.LocalDate

class WeekView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * postInvalidate lets a new map or start date request a redraw from a thread other than the UI
     * thread.
     */
    var dataMap: HashMap<LocalDate, ArrayList<Block>>? = null
        set(value) {
            field = value
            postInvalidate()
        }
    var weekStartDate: LocalDate? = null
        set(value) {
            field = value
            postInvalidate()
        }

    var defaultColor: Int = Color.GRAY

    val dateSize = resources.getDimensionPixelSize(R.dimen.date_size).toFloat()
    val datePadding = resources.getDimensionPixelOffset(R.dimen.small).toFloat()
    val blockPadding = resources.getDimensionPixelSize(R.dimen.xxsmall).toFloat()

    /**
     * Read once when the view is created, so the today circle follows only a later assignment.
     */
    var today = LocalDate.now()

    private val dateTextPaint = Paint().apply {
        textSize = resources.getDimension(R.dimen.calendar_date)
        isAntiAlias = true
    }

    private val dateBgPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        isAntiAlias = true
    }

    private val blockTextPaint = Paint().apply {
        textSize = resources.getDimension(R.dimen.calendar_date)
        color = Color.WHITE
        isAntiAlias = true
    }

    private val blockBgPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        isAntiAlias = true
    }

    // Per-column bitmask of occupied block rows
    val flags = IntArray(7) { 0 }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val startDate = weekStartDate ?: return

        val firstDayJulian = startDate.toJulianDay()
        // Occupancy must start empty on every frame, or rows marked on the previous draw would
        // push blocks further down each time.
        for (i in flags.indices) {
            flags[i] = 0
        }

        for (i in 0 until 7) {
            canvas.save()
            // Integer division: a width of 1000 gives column offsets 0, 142, 284 and so on, while
            // drawBlocks measures columns as width / 7f.
            canvas.translate((width / 7 * i).toFloat(), 0f)

            drawCol(canvas, i, firstDayJulian, flags)

            canvas.restore()
        }
    }

    private fun drawCol(canvas: Canvas, colIndex: Int, weekStartDay: Int, flags: IntArray) {
        val date = weekStartDate?.plusDays(colIndex.toLong()) ?: return

        drawDate(canvas, date, date == today)
        drawBlocks(canvas, colIndex, date, flags)
    }


    private fun drawDate(canvas: Canvas, date: LocalDate, isToday: Boolean) {
        val dateStr = date.dayOfMonth.toString()
        val dateWidth = dateTextPaint.measureText(dateStr)
        // Puts the baseline so the text is centred on the circle's centre; ascent() is negative,
        // so subtracting it moves the baseline down.
        val textY = datePadding + dateSize / 2 - dateTextPaint.fontSpacing / 2 - dateTextPaint.ascent()

        if (isToday) {
            // The paint is shared across columns, so its colour has to be set on both branches.
            dateTextPaint.color = Color.WHITE
            canvas.drawCircle(datePadding + dateSize / 2, datePadding + dateSize / 2, dateSize / 2, dateBgPaint)
            canvas.drawText(dateStr, datePadding + (dateSize - dateWidth) / 2, textY, dateTextPaint)
        } else {
            dateTextPaint.color = Color.BLACK
            canvas.drawText(dateStr, datePadding, textY, dateTextPaint)
        }
    }


    private fun drawBlocks(canvas: Canvas, colIndex: Int, colDate: LocalDate, flags: IntArray) {
        val startDate = weekStartDate ?: return
        val startJulian = startDate.toJulianDay()

        val colWidth = width / 7f

        val colDateJulian = colDate.toJulianDay()
        val blocks = dataMap?.get(colDate)

        val startY = datePadding + dateSize + datePadding
        val height = this.height - startY - datePadding
        val blockHeight = blockPadding * 2 + blockTextPaint.fontSpacing

        // Rows are blockPadding apart, so n rows take n * blockHeight + (n - 1) * blockPadding.
        val totalBlocks = ((height + blockPadding) / (blockHeight + blockPadding)).toInt() // 一列中可以显示的block数
        val blockCount = blocks?.size ?: 0
        val hasMoreBtn = blockCount > totalBlocks

        // With 6 blocks and 4 rows, row 3 becomes the counter, labelled "+3" for the two blocks
        // that were never reached plus the one it displaces.
        val moreBtnIndex = if (hasMoreBtn) totalBlocks - 1 else -1
        val showBlocks = minOf(blockCount, totalBlocks)
        for (i in 0 until showBlocks) {
            val block = blocks?.get(i) ?: continue
            // In columns after the first, only a block starting on this date is drawn; column 0
            // also draws blocks that began earlier.
            if (colIndex != 0 && block.startDay != colDateJulian) {
                continue
            }

            val startDay = block.startDay ?: continue
            val endDay = block.endDay ?: continue

            // Clamped to the week's end: a block ending three days after this date in column 5
            // gets min(3, 1) + 1 = 2 days.
            val dayCount = minOf(endDay - colDateJulian, 6 - colIndex) + 1

            // A block is skipped when every row in this column is already taken by a block from an
            // earlier column.
            val row = (0 until totalBlocks).firstOrNull { (flags[colIndex] and (1 shl it)) == 0 } ?: continue

            val y = startY + row * (blockHeight + blockPadding)
            val textY = y - blockTextPaint.fontMetrics.ascent + blockPadding
            val left = blockPadding
            val top = y
            // Coordinates are relative to the translated column, so the right edge reaches across
            // dayCount columns.
            val right = colWidth * dayCount - blockPadding
            val bottom = y + blockHeight

            canvas.save()
            if (moreBtnIndex != row) {
                blockBgPaint.color = block.color ?: defaultColor
                canvas.clipRect(left, top, right, bottom)
                canvas.drawRect(left, top, right, bottom, blockBgPaint)
                val title = block.title ?: ""

                canvas.drawText(title, datePadding, textY, blockTextPaint)

                // Marking every covered column keeps later columns from drawing their own blocks
                // in this row.
                for (i in colIndex until colIndex + dayCount) {
                    flags[i] = flags[i] or (1 shl row)
                }
            } else {
                blockBgPaint.color = defaultColor
                canvas.clipRect(RectF(left, top, right, bottom))
                // The counter is only one column wide, even though the clip rectangle may reach
                // further.
                canvas.drawRect(left, top, colWidth - blockPadding, bottom, blockBgPaint)
                val title = "+${blockCount - totalBlocks + 1}"
                canvas.drawText(title, datePadding, textY, blockTextPaint)

                flags[colIndex] = flags[colIndex] or (1 shl row)
            }

            canvas.restore()
        }
    }
}
