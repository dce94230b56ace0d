/*
 * Pager adapter with two pages. Position 0 is a `DateFragment` and position 1 a `NoteFragment`,
 * each obtained from an injected `Provider`. `tabIconAt` gives the matching tab icon, and
 * `primaryFragment` records whichever page the pager last made current.
 */
package life.dots.ui.editor

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import javax.inject.Inject
import javax.inject.Provider
import life.dots.R

class TaskEditorTabAdapter @Inject constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    @Inject lateinit var dateProvider: Provider<DateFragment>
    @Inject lateinit var noteProvider: Provider<NoteFragment>

    public var primaryFragment: Fragment? = null

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // `FragmentPagerAdapter` calls this only when it holds no fragment for the position.
            // Positions other than 0 and 1 throw, matching `getCount`.
            0 -> dateProvider.get()
            1 -> noteProvider.get()
            else -> throw IllegalStateException()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Stays null until the pager first sets a primary item.
        primaryFragment = obj as Fragment
    }

    fun tabIconAt(tabIndex: Int): Int {
        return when (tabIndex) {
            0 -> R.drawable.ic_calendar
            1 -> R.drawable.ic_description
            else -> throw IllegalStateException()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
