/*
 * Draws one calendar day cell: the date at the top, set on an accent circle when isToday is true,
 * and below it a stack of coloured bars labelled with block titles. Setting blocks, isToday or
 * date schedules a redraw through postInvalidate. onDraw draws the date shifted 50 pixels right,
 * restores the canvas, and then fits as many bars as the remaining height allows, turning the last
 * one into a "+N" count when blocks overflow.
 */
package life.dots.ui.main.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

import life.dots.R
import life.dots.model.Block

import kotlin.math.min

class DayView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * This colour is used for blocks whose color is null and for the overflow bar.
     */
    val defaultColor = ContextCompat.getColor(context, R.color.colorAccent)
    val dateSize = resources.getDimensionPixelSize(R.dimen.date_size).toFloat()
    val datePadding = resources.getDimensionPixelOffset(R.dimen.small).toFloat()
    val blockPadding = resources.getDimensionPixelSize(R.dimen.xxsmall).toFloat()
    private val paint = Paint()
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
    var blocks: ArrayList<Block>? = null
        set(value) {
            field = value
            postInvalidate()
        }
    var isToday = false
        set(value) {
            field = value
            postInvalidate()
        }
    var date = ""
        set(value) {
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(50f, 0f)
        drawDate(canvas)
        canvas.restore()
        drawBlocks(canvas)
    }

    private fun drawDate(canvas: Canvas) {
        val textWidth = dateTextPaint.measureText(date)
        val textHeight = dateTextPaint.fontSpacing
        val centerY = datePadding + dateSize / 2
        // The baseline centres the text line on centerY: centerY minus half the line height gives
        // the line's top, and subtracting the negative ascent moves down to the baseline.
        val y = centerY - textHeight / 2 - dateTextPaint.ascent()
        if (isToday) {
            // The colour is set on every draw because both branches share dateTextPaint.
            dateTextPaint.color = Color.WHITE
            canvas.drawCircle(datePadding + dateSize / 2, centerY, dateSize / 2, dateBgPaint)
            canvas.drawText(date, datePadding + (dateSize - textWidth) / 2, y, dateTextPaint)
        } else {
            dateTextPaint.color = Color.BLACK
            canvas.drawText(date, datePadding, y, dateTextPaint)
        }
    }

    private fun drawBlocks(canvas: Canvas) {
        val taskListTop = datePadding * 2 + dateSize
        val taskListHeight = height - taskListTop - datePadding
        val eachHeight = blockTextPaint.fontSpacing + blockPadding * 2
        // For example, with taskListHeight 100 and eachHeight 30, this gives 3 lines, truncated
        // toward zero.
        val lines = (taskListHeight / eachHeight).toInt()
        var index = 0
        val size = blocks?.size ?: 0
        // When not all blocks fit, the last visible line shows how many are hidden.
        var meetsLimit = -1
        if (size > lines) {
            // For example, with 5 blocks and 3 lines, meetsLimit is 2: rows 0 and 1 show blocks,
            // and row 2 shows "+3", the count of blocks not drawn.
            meetsLimit = lines - 1
        }
        val min = min(size, lines)
        while (index < min) {
            // Bars step down by their height plus blockPadding, leaving a gap of blockPadding
            // between them.
            val top = taskListTop + (eachHeight + blockPadding) * index
            val block = blocks?.get(index)
            if (meetsLimit != index) {
                if (block != null) {
                    // blockBgPaint is shared, so its colour is reset for every bar before drawing.
                    blockBgPaint.color = block.color ?: defaultColor
                }
                canvas.drawRect(blockPadding, top, width - blockPadding, top + eachHeight, blockBgPaint)
                // The baseline sits at top minus the ascent plus blockPadding, which places the
                // text's top blockPadding below the bar's top.
                canvas.drawText(block?.title, datePadding, top - blockTextPaint.fontMetrics.ascent + blockPadding, blockTextPaint)
            } else {
                blockBgPaint.color = defaultColor
                canvas.drawRect(blockPadding, top, width - blockPadding, top + eachHeight, blockBgPaint)
                canvas.drawText("+${size - lines + 1}", datePadding, top - blockTextPaint.fontMetrics.ascent + blockPadding, blockTextPaint)
            }
            ++index
        }
    }

}
