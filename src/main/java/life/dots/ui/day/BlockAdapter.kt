/*
 * Shows one day's blocks (calendar events, tasks, recurring-task occurrences and days-until items)
 * as rows in a RecyclerView. Callers hand a date and list to submit, which stores the date and its
 * Julian day number and then passes the list to an AsyncListDiffer that works out the changes and
 * updates this adapter. Every row uses the same item layout. The holder picks a bind overload by
 * the block's item type, which shows or hides the row's indicators. Only task rows react to
 * clicks, by opening the task editor.
 */
package life.dots.ui.day

import android.content.Context
import android.content.res.ColorStateList
import android.support.v7.recyclerview.extensions.AsyncListDiffer
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import life.dots.calendar.Event
import life.dots.database.model.DaysUntil
import life.dots.database.model.Task
import life.dots.databinding.ItemBlockBinding
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.model.RecurringTask
import life.dots.ui.binding.BindingAdapters
import life.dots.ui.editor.TaskEditorActivity
import org.threeten.bp.LocalDate

class BlockAdapter @Inject constructor(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_DAYS_UNTIL = 10
        const val TYPE_BLOCK = 20
    }

    /**
     * Rows match only within the same kind: tasks, events and days-until items by id, recurring
     * occurrences by task id plus day. Items of different kinds never match, so a row whose kind
     * changes is treated as a removal plus an insertion.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Block>() {
        override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean {
            val oldBlock = oldItem.item
            val newBlock = newItem.item
            if (oldBlock is Task && newBlock is Task) {
                return oldBlock.id == newBlock.id
            }
            if (oldBlock is Event && newBlock is Event) {
                return oldBlock.id == newBlock.id
            }
            if (oldBlock is RecurringTask && newBlock is RecurringTask) {
                // For example, the same task occurring on two different days gives two different
                // rows, because the days differ even though the task ids are equal.
                return oldBlock.task.id == newBlock.task.id && oldBlock.day == newBlock.day
            }
            if (oldBlock is DaysUntil && newBlock is DaysUntil) {
                return oldBlock.id == newBlock.id
            }
            return false
        }

        override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean {
            // Matched rows are rebound whenever Block's equals reports any difference.
            return oldItem == newItem
        }
    })

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays -1 until submit runs. Task rows pass it to getFormattedTime to build their time text.
     */
    var dayNumber = -1

    /**
     * Set only by submit. Reading it before the first submit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var date: LocalDate

    fun showTaskViewer(task: Task) {
        context.startActivity(TaskEditorActivity.buildIntent(context, task))
    }

    /**
     * Date and dayNumber are set before submitList, so rows bound after the diff format their
     * times for the new day. A null list clears all rows.
     */
    fun submit(date: LocalDate, items: List<Block>?) {
        this.date = date
        this.dayNumber = date.toJulianDay()
        differ.submitList(items)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row gets a BlockHolder.
        return BlockHolder(ItemBlockBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val block = differ.currentList[position]
        (holder as BlockHolder).bind(block)
    }

    inner class BlockHolder(val binding: ItemBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(block: Block) {
            // Items of any other type bind nothing.
            when (val item = block.item) {
                is Event -> {
                    bind(item)
                }
                is Task -> {
                    bind(item)
                }
                is RecurringTask -> {
                    bind(item)
                }
                is DaysUntil -> {
                    bind(item)
                }
            }
        }

        /**
         * Holders are recycled between kinds, so every view and listener a task row might have set
         * is reset here. An event with no color clears the calendar icon's tint.
         */
        fun bind(event: Event) {
            binding.title.text = event.title
            binding.date.visibility = View.GONE
            binding.recurrence.visibility = View.GONE
            binding.reminder.visibility = View.GONE
            binding.priority.visibility = View.GONE
            binding.calendar.visibility = View.VISIBLE
            binding.calendar.imageTintList = event.color?.let {
                ColorStateList.valueOf(it)
            }
            binding.note.visibility = if (!event.description.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // INVISIBLE rather than GONE keeps the folder's layout space.
            binding.folder.visibility = View.INVISIBLE
            binding.root.setOnClickListener(null)
            binding.root.setOnLongClickListener(null)
        }

        private fun bind(task: Task) {
            binding.title.text = task.title
            binding.date.text = task.getFormattedTime(dayNumber)
            // An empty formatted time hides the date view completely.
            binding.date.visibility = if (binding.date.text.isNotEmpty())
                View.VISIBLE else View.GONE
            binding.folder.visibility = if (task.folder != null) View.VISIBLE else View.INVISIBLE
            binding.folder.text = task.folder?.name
            binding.folder.backgroundTintList = task.folder?.let {
                ColorStateList.valueOf(
                    it.color
                )
            }
            binding.recurrence.visibility = if (!task.rrule.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.reminder.visibility = if (task.reminder != null) View.VISIBLE else View.GONE
            binding.calendar.visibility = View.GONE
            binding.note.visibility = if (task.note.isNotBlank()) View.VISIBLE else View.GONE
            binding.priority.visibility =
                if (task.priority == Task.Priority.None) View.GONE else View.VISIBLE
            // The tint is applied even when the priority view is hidden, so it is already right if
            // a later bind shows it.
            BindingAdapters.setPriorityTint(binding.priority, task.priority)
            binding.root.setOnClickListener {
                showTaskViewer(task)
            }
            binding.root.setOnLongClickListener(null)
        }

        private fun bind(recurringTask: RecurringTask) {
            // An occurrence is shown, and opens on click, exactly as its underlying task.
            bind(recurringTask.task)
        }

        /**
         * Days-until rows show only their title and ignore clicks.
         */
        private fun bind(daysUntil: DaysUntil) {
            binding.title.text = daysUntil.title
            binding.date.visibility = View.GONE
            binding.recurrence.visibility = View.GONE
            binding.reminder.visibility = View.GONE
            binding.priority.visibility = View.GONE
            binding.calendar.visibility = View.GONE
            binding.note.visibility = View.GONE
            binding.folder.visibility = View.INVISIBLE
            binding.root.setOnClickListener(null)
            binding.root.setOnLongClickListener(null)
        }
    }
}
