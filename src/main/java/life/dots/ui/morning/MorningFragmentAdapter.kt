/*
 * Supplies one CategoryFragment per category entry, passing only its index as the "position"
 * argument, and exposes each entry's title and colour to the tabs and the activity's colour
 * blending.
 */
package life.dots.ui.morning

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Morning fragments adapter
 */
class MorningFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var dataList: List<CategoryData>? = null

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("position", position)
        val fragment = CategoryFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return dataList!![position].title
    }

    fun getColor(position: Int) : Int {
        return dataList!![position].color
    }

    /**
     * Pages are rebuilt from the new categories when another day is picked.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * With no list yet the count is 0, so the pager shows no pages and never asks for titles or
     * colours.
     */
    override fun getCount(): Int {
        return dataList?.size ?: 0
    }

}
