package life.dots.ui.onboarding

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * One empty, transparent page per onboarding card. The cards live in the activity layout and move
 * with the pager's scroll, so the pages only give the pager its count and swipe.
 */
class OnBoardingAdapter(val context: Context) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View(context)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * One page for each of the five cards.
     */
    override fun getCount(): Int {
        return 5
    }
}
