/*
 * Binds paged DotAndTask rows as logbook entries. diffCallback treats rows with the same dot id as
 * one item and rebinds only when the DotAndTask values differ. Binding a row joins its task onto
 * the dot. It compares the dot's day with the previous row to decide on a date header. It then
 * builds a title prefixed with the coloured folder name from folderMap. Assigning folderMap
 * rebinds every row so folder names update.
 */
package life.dots.ui.logbook

import android.arch.paging.PagedListAdapter
import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import life.dots.R
import life.dots.database.dao.DotAndTask
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.databinding.ItemLogBinding
import life.dots.ui.widget.FolderSpan
import life.dots.util.DateTimeUtils
import org.threeten.bp.LocalDate
import java.util.Calendar

class LogbookAdapter(context: Context) : PagedListAdapter<DotAndTask, LogbookAdapter.LogHolder>(diffCallback) {

    val inflater = LayoutInflater.from(context)

    /**
     * Folder id to folder. While null, no folder prefix is drawn.
     */
    var folderMap: Map<Long, Folder>? = null
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    var today = LocalDate.now()

    val cal = Calendar.getInstance()


    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<DotAndTask>() {
            override fun areItemsTheSame(oldItem: DotAndTask, newItem: DotAndTask): Boolean = oldItem.dot.id == newItem.dot.id
            override fun areContentsTheSame(oldItem: DotAndTask, newItem: DotAndTask): Boolean = oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder {
        val binding = ItemLogBinding.inflate(inflater, parent, false)
        return LogHolder(binding)
    }

    /**
     * getItem gives null for a position whose page is not loaded yet. A loaded dot gets its task
     * copied onto dot.task so bind can read the folder and title from the dot alone.
     */
    private fun getDot(position: Int): Dot? {
        val dotAndTask = getItem(position)
        dotAndTask?.let {
            it.dot.task = it.task
            return it.dot
        }
        return null
    }

    override fun onBindViewHolder(holder: LogHolder, position: Int) {
        val dot = getDot(position)
        dot?.let {
            val previous = if (position >= 1) {
                getDot(position - 1)
            } else null

            // Position 0 always gets a header. At position 3 the header shows only if row 2's day
            // differs; if row 2 is not loaded, previous is null and no header is drawn.
            val isFirstOnDay = (position == 0) || (previous != null && previous.day != it.day)

            holder.bind(it, isFirstOnDay)
        }
    }

    inner class LogHolder(val binding: ItemLogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dot: Dot, isFirstOnDay: Boolean) {

            /* --- DATE --- */

            if (isFirstOnDay) {
                val context = itemView.context
                // Header rows get extra top padding to separate days. Other rows reset it to zero
                // because recycled holders keep the padding from their last bind.
                val margin = context.resources.getDimensionPixelSize(R.dimen.item_log_date_margin)

                binding.date.visibility = View.VISIBLE
                binding.root.setPadding(0, margin, 0, 0)
            } else {
                binding.date.visibility = View.GONE
                binding.root.setPadding(0, 0, 0, 0)
            }

            /* --- CHECK --- */

            binding.check.visibility = if (dot.status == Dot.Status.Completed) View.VISIBLE else View.INVISIBLE
            binding.date.text = DateTimeUtils.logbookTime(dot.day)

            /* --- TITLE --- */

            val title = SpannableStringBuilder()

            // The folder is null when the map is unset, the task or its folderId is null, or the
            // id is missing from the map.
            val folder = if (folderMap != null) {
                dot.task?.folderId?.let { folderMap!!.get(it) }
            } else null
            if (folder != null) {
                val folderName = folder.name
                // The span covers only the folder name, and a space follows before the task title.
                title.append(folderName, FolderSpan(itemView.context, folder.color), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        .append(" ")
            }

            title.append(dot.task?.title)
            binding.title.text = title
        }

    }

}
