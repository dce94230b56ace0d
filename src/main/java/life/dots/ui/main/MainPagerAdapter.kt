/*
 * Supplies the main pager's two pages: position 0 gets a folder fragment and position 1 a calendar
 * fragment, each built fresh from an injected provider, while the fragment the pager last marked
 * primary is kept in primaryFragment for callers.
 */
package life.dots.ui.main

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import javax.inject.Inject
import javax.inject.Provider

import life.dots.ui.main.calendar.CalendarFragment
import life.dots.ui.main.folder.FolderFragment

class MainPagerAdapter @Inject constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    @Inject lateinit var calProvider: Provider<CalendarFragment>
    @Inject lateinit var folderProvider: Provider<FolderFragment>
    var primaryFragment: Fragment? = null

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> folderProvider.get()
        1 -> calProvider.get()
        else -> throw IllegalStateException()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // The cast holds because getItem only ever hands the pager fragments.
        primaryFragment = obj as Fragment
    }

    override fun getCount() = 2
}
