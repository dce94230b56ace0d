/*
 * On the first page, a move whose x is greater than the x recorded at touch-down is not
 * intercepted, so child views receive rightward drags there; every other case falls through to
 * ViewPager.
 */
package life.dots.ui.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class MainViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var lastX: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                if (currentItem == 0 && lastX < ev.x) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
