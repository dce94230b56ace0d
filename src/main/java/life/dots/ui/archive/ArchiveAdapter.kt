/*
 * RecyclerView adapter for paged archived tasks. It shows each task's folder, flags and time, and
 * asks on long press whether to unarchive the task. Rows come from submitList and are diffed by
 * diffCallback. Folder names and colours are looked up in folderMap, which the activity replaces
 * wholesale. Confirming the dialog only invokes the unarchive callback; the adapter does no
 * database work itself.
 */
package life.dots.ui.archive

import android.arch.paging.PagedListAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import life.dots.R
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.databinding.ItemTaskBinding
import life.dots.ui.binding.BindingAdapters

class ArchiveAdapter(val context: Context) :
        PagedListAdapter<Task, ArchiveAdapter.ArchiveHolder>(diffCallback) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * While this is null, confirming the dialog does nothing.
     */
    var unarchive: ((Task) -> Unit)? = null
    var folderMap: HashMap<Long, Folder> = hashMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveHolder {
        val binding = ItemTaskBinding.inflate(inflater, parent, false)
        return ArchiveHolder(binding)
    }

    override fun onBindViewHolder(holder: ArchiveHolder, position: Int) {
        // With placeholders enabled, getItem returns null for a row not loaded yet, and such a row
        // is not bound here.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ArchiveHolder(val binding: ItemTaskBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(task: Task) {
            with(binding) {
                // Views are recycled, so every visual property is reset on each bind.
                root.setBackgroundResource(R.color.item_bg)
                title.text = task.title
                // A missing folder id, or a folder that has not loaded yet, gives null and takes
                // the else branch.
                val folder = folderMap[task.folderId]
                if (folder != null) {
                    this.folder.visibility = View.VISIBLE
                    this.folder.text = folder.name
                    this.folder.backgroundTintList = ColorStateList.valueOf(folder.color)
                } else {
                    // INVISIBLE keeps the chip's space, so row layout stays the same with or
                    // without a folder.
                    this.folder.visibility = View.INVISIBLE
                    this.folder.text = null
                }
                // A null or empty rrule hides the recurrence icon.
                recurrence.visibility = if (task.rrule?.isNotEmpty() == true)
                    View.VISIBLE else View.GONE
                reminder.visibility = if (task.reminder != null)
                    View.VISIBLE else View.GONE
                this.note.visibility = if (task.note.isNotEmpty())
                    View.VISIBLE else View.GONE

                this.priority.visibility =
                        if (task.priority != Task.Priority.None) View.VISIBLE else View.GONE
                BindingAdapters.setPriorityTint(this.priority, task.priority)

                if (task.time != null) {
                    this.date.text = task.getFormattedTime()
                    this.date.visibility = View.VISIBLE
                    this.date.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                } else {
                    this.date.visibility = View.GONE
                }

                // The listener is replaced on each bind so it captures this row's current task.
                // Returning true consumes the long click.
                root.setOnLongClickListener {
                    showUnarchiveDialog(task)
                    true
                }
            }
        }
    }

    internal fun showUnarchiveDialog(task: Task) {
        AlertDialog.Builder(context)
                .setTitle(R.string.dialog_unarchive_title)
                .setMessage(R.string.dialog_unarchive_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok) { _, _ -> unarchive?.invoke(task) }
                .show()
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Task>() {
            // Rows are matched by id. Their contents are then compared with equals to decide
            // whether to rebind.
            override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean =
                    oldItem == newItem
        }
    }
}
