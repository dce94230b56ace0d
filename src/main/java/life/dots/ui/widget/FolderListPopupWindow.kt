/*
 * A drop-down list of folders tied to an anchor view. The constructor configures a FolderAdapter
 * from option flags and decides how many rows may show. show() fills the adapter from the first
 * emission of a folder stream, then sizes and opens the popup. Every click is forwarded to the
 * optional listener, then dismisses the popup.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import life.dots.R
import life.dots.Settings
import life.dots.database.model.Folder
import life.dots.ui.main.FolderAdapter

class FolderListPopupWindow(context: Context, settings: Settings, private val anchor: View, val gravity: Int, options: Int, preferredItemCount: Int, val listener: FolderAdapter.OnFolderClickListener?) : ListPopupWindow(context) {

    companion object {
        /**
         * Bit flags combined with or for options; bit 0 is unused. For example USE_TODAY or
         * USE_INBOX is 10, enabling Today and Inbox but not All.
         */
        val USE_NONE = 0
        val USE_TODAY = 1 shl 1
        val USE_ALL = 1 shl 2
        val USE_INBOX = 1 shl 3
    }

    var availableCount: Int = 0
    var itemHeight: Int = 0
    var margin: Int = 0

    init {
        val adapter = FolderAdapter(context, settings)
        adapter.useToday = (options and USE_TODAY) != 0
        adapter.useAllType = (options and USE_ALL) != 0
        adapter.useInbox = (options and USE_INBOX) != 0
        adapter.listener = object : FolderAdapter.OnFolderClickListener {
            override fun onAllClicked() {
                listener?.onAllClicked()
                dismiss()
            }

            override fun onTodayClicked() {
                listener?.onTodayClicked()
                dismiss()
            }

            override fun onFolderClicked(folder: Folder) {
                listener?.onFolderClicked(folder)
                dismiss()
            }

            override fun onNewFolderClicked() {
                listener?.onNewFolderClicked()
                dismiss()
            }
        }

        itemHeight = context.resources.getDimensionPixelSize(R.dimen.short_list_item_height)
        var itemCount = preferredItemCount

        // With no count given, fit the rows that lie above the anchor: top 800 px, 100 px rows and
        // a 20 px margin give (800 - 100 - 40) / 100 = 6.
        if (itemCount == 0) {
            // Only set on this path; with an explicit count margin stays 0, so the drop-down gets
            // no vertical offset.
            margin = context.resources.getDimensionPixelSize(R.dimen.medium)
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            itemCount = (rect.top - itemHeight - margin * 2) / itemHeight
        }

        availableCount = itemCount
        super.adapter = adapter
    }

    override fun getAnchor() = anchor

    fun show(folders: Flowable<List<Folder>>) {
        (adapter as? FolderAdapter)?.let {
            // take(1) uses only the first list emitted, handled on the main thread because views
            // are changed.
            folders.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe { data ->
                it.items = data
                setWidth((context.resources.displayMetrics.widthPixels * 0.6f).toInt())
                // Height covers at most availableCount rows: 6 allowed and 10 adapter rows give 6
                // * itemHeight; fewer rows shrink it.
                setHeight(Math.min(availableCount, it.getItemCount()) * itemHeight)

                // Offsets vertically by -margin and always adds START to the caller's gravity.
                showAsDropDown(anchor, 0, -margin, gravity or Gravity.START)
            }
        }
    }
}
