/*
 * Draws a text range as white glyphs over a rounded background tinted with the given color.
 * getSize reports the text's measured width without touching line metrics, and draw stretches the
 * background over that width and the full line height before drawing the text on top. The tinted
 * drawable is loaded lazily and held only weakly, so it is rebuilt on a later draw if it has been
 * collected.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.style.ReplacementSpan
import java.lang.ref.WeakReference
import life.dots.R

class FolderSpan(val context: Context, val color: Int) : ReplacementSpan() {
    private var drawableRef: WeakReference<Drawable>? = null

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // An empty range takes no width, and draw paints nothing for it.
        if (start == end) return 0

        return paint.measureText(text.subSequence(start, end).toString()).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (start == end) return
        val sub = text.subSequence(start, end)
        val background = getBackgroundDrawable()
        background.setBounds(x.toInt(), top, x.toInt() + paint.measureText(sub.toString()).toInt(), bottom)
        background.draw(canvas)
        paint.color = Color.WHITE
        canvas.drawText(sub.toString(), x, y.toFloat(), paint)
    }

    private fun getBackgroundDrawable(): Drawable {
        var drawable = drawableRef?.get()
        if (drawable == null) {
            // mutate() keeps the tint out of the state shared with other loads of the drawable.
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_folder_round_rect)?.mutate()!!
            drawable.setTint(color)
            drawableRef = WeakReference(drawable)
        }
        return drawable
    }
}
