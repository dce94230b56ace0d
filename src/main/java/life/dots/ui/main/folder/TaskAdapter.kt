/*
 * Drives a RecyclerView list for a folder that mixes tasks, dots, days-until banners, headers and
 * bottom padding. Data arrives as a TaskDataSet through submitItems, which hands it to
 * AsyncDataSetDiffer; during a drag the set is parked in pendingDataSet and submitted once
 * isDragging turns false. Row types and items are read from the differ's current data set:
 * onCreateViewHolder maps a type to a holder, and onBindViewHolder casts the item to Task,
 * DaysUntil or Dot. Holders read shared adapter state (today, day, isSelectionMode and the view
 * model's selection maps), send clicks to touchDelegate or the task editor, and send swipes to the
 * view model.
 */
package life.dots.ui.main.folder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import life.dots.R
import life.dots.Settings
import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.databinding.ItemDaysUntilBannerBinding
import life.dots.databinding.ItemDotBinding
import life.dots.databinding.ItemHeaderBinding
import life.dots.databinding.ItemTaskBinding
import life.dots.extension.toJulianDay
import life.dots.ui.binding.BindingAdapters
import life.dots.ui.editor.TaskEditorActivity
import life.dots.ui.main.folder.TaskItemTouchCallback.Draggable
import life.dots.ui.main.folder.TaskItemTouchCallback.Swipeable
import life.dots.ui.widget.DividerDecoration
import life.dots.util.AsyncDataSetDiffer
import life.dots.util.showReviewRequestDialog

import org.threeten.bp.LocalDate

/**
 * The context is used for resources, inflation and starting the editor activity; settings supplies
 * the review-request flags.
 */
class TaskAdapter(val context: Context,
                  val viewModel: FolderViewModel,
                  val settings: Settings) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are returned by TaskDataSet.getType; onCreateViewHolder has no TYPE_TASK
     * branch, so TYPE_TASK and any unlisted value get a TaskHolder.
     */
    companion object {
        const val TYPE_TASK = 2
        const val TYPE_DOT = 3
        const val TYPE_COMPLETED_DOT = 4
        const val TYPE_HEADER = 5
        const val TYPE_PADDING = 9

        const val TYPE_DAYS_UNTIL = 1
    }

    /**
     * The two startSelectionByLongPress overloads let the implementer tell a task row from a dot
     * row at compile time.
     */
    interface ItemTouchDelegate {
        fun startDrag(viewHolder: RecyclerView.ViewHolder)
        fun toggleSelection(viewHolder: RecyclerView.ViewHolder)
        fun startSelectionByLongPress(viewHolder: TaskAdapter.TaskHolder)
        fun startSelectionByLongPress(viewHolder: TaskAdapter.BaseDotHolder)
    }

    var touchDelegate: ItemTouchDelegate? = null

    /**
     * The field is assigned before submitting, so submitItems sees isDragging already false and
     * passes the set to the differ instead of parking it again; the pending set is cleared on
     * every assignment.
     */
    var isDragging: Boolean = false
        set(value) {
            field = value
            // If it's done dragging and there's a pending dataset, submit it.
            val pendingDataSet = pendingDataSet
            this.pendingDataSet = null
            if (!value && pendingDataSet != null) {
                submitItems(pendingDataSet)
            }
        }

    /**
     * Only the latest set is kept, because each submitItems call during a drag overwrites it.
     */
    var pendingDataSet: TaskDataSet? = null

    var isSelectionMode = false

    private val swipeBackgroundColor = Color.parseColor("#8bb04b")
    private val swipePhrases: Array<String> = context.resources.getStringArray(R.array.good_job_words)
    private val cancelPhrase: String = context.resources.getString(R.string.have_another_try)
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The checked state of task rows and the banner text both depend on today, so a new date
     * rebinds every row; an equal date returns early and skips the rebind.
     */
    var today: LocalDate = LocalDate.now()
        set(value) {
            if (field == value) return
            field = value

            notifyDataSetChanged()
        }
    var day: Int = -1
    /**
     * Evaluated once, at construction; onSwiped turns it off after showing the dialog, so one
     * adapter shows the dialog at most once.
     */
    var allowedToAskForReview: Boolean = settings.allowedToAskForReview && System.currentTimeMillis() > settings.reviewRequestPostponedTime

    /**
     * The callback is typed on Any because the rows are different classes. Same-class entities
     * match by id, Ints by value, and any other same-class pair counts as the same item. For
     * example, Task id 5 with a changed title is the same item with different contents, so the row
     * is rebound rather than removed and re-inserted.
     */
    private val differ = AsyncDataSetDiffer<TaskDataSet>(this, object: DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem === newItem) {
                return true
            }
            if (oldItem::class != newItem::class) {
                return false
            }
            if (oldItem is DaysUntil && newItem is DaysUntil) {
                return oldItem.id == newItem.id
            }
            if (oldItem is Task && newItem is Task) {
                return oldItem.id == newItem.id
            }
            if (oldItem is Dot && newItem is Dot) {
                return oldItem.id == newItem.id
            }
            if (oldItem is Int && newItem is Int) {
                return oldItem == newItem
            }
            return true
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    })

    /**
     * Selection is keyed by id in the view model, so a rebound or new Task instance with the same
     * id stays selected.
     */
    fun isSelected(task: Task): Boolean {
        return viewModel.selectedTasks.containsKey(task.id)
    }

    fun isSelected(dot: Dot): Boolean {
        return viewModel.selectedDots.containsKey(dot.id)
    }

    /**
     * Keeps the list from being rediffed under the user's finger while a row is being dragged.
     */
    fun submitItems(dataSet: TaskDataSet) {
        if (isDragging) {
            pendingDataSet = dataSet
            return
        }
        differ.submitDataSet(dataSet)
    }

    /**
     * Returns 0 when no set has been submitted yet.
     */
    fun todoCount(): Int {
        return differ.dataSet?.todoCount() ?: 0
    }

    fun doneCount(): Int {
        return differ.dataSet?.doneCount() ?: 0
    }

    override fun getItemCount(): Int {
        return differ.dataSet?.size() ?: 0
    }

    /**
     * RecyclerView only asks for a type when getItemCount is above 0, and that requires a non-null
     * data set.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.dataSet!!.getType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DOT -> DotHolder(ItemDotBinding.inflate(inflater, parent, false))
            TYPE_COMPLETED_DOT -> CompletedDotHolder(ItemDotBinding.inflate(inflater, parent, false))
            TYPE_DAYS_UNTIL -> DaysUntilHolder(ItemDaysUntilBannerBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> HeaderHolder(ItemHeaderBinding.inflate(inflater, parent, false))

            // A plain Space with a fixed height from resources gives empty room after the last
            // row; it is never bound.
            TYPE_PADDING -> PaddingHolder(Space(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.task_bottom_padding))
            })
            else -> TaskHolder(ItemTaskBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Header and padding holders match no branch and get no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaskHolder -> holder.bind(differ.dataSet!!.getItem(position) as Task)
            is DaysUntilHolder -> holder.bind(differ.dataSet!!.getItem(position) as DaysUntil)
            is DotHolder -> holder.bind(differ.dataSet!!.getItem(position) as Dot)
            is CompletedDotHolder -> holder.bind(differ.dataSet!!.getItem(position) as Dot)
        }
    }

    inner class DaysUntilHolder(val binding: ItemDaysUntilBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(daysUntil: DaysUntil) {
            binding.title.text = daysUntil.title
            binding.daysUntil.text = daysUntil.formattedDate(today)
        }
    }

    inner class HeaderHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root), DividerDecoration.NoOffset, DividerDecoration.NoDivider

    inner class TaskHolder(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root), Swipeable {

        lateinit var task: Task

        /**
         * A task counts as checked only if it was last checked on today's Julian day, so a task
         * checked on an earlier day shows unchecked again.
         */
        fun bind(task: Task) {
            this.task = task
            val shouldShowAsChecked = task.lastCheckedDay == today.toJulianDay()

            if (shouldShowAsChecked) {
                val content = SpannableString(task.title)
                // The strikethrough covers the whole title, from 0 to its length.
                content.setSpan(StrikethroughSpan(), 0, task.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.title.setText(content, TextView.BufferType.SPANNABLE)
            } else {
                binding.title.text = task.title
            }
            task.folder?.let {
                binding.folder.visibility = View.VISIBLE
                binding.folder.text = it.name
            } ?: run {
                // INVISIBLE keeps the folder label's space in the layout, so rows with and without
                // a folder line up.
                binding.folder.visibility = View.INVISIBLE
                binding.folder.text = null
            }
            binding.recurrence.visibility = if (task.rrule.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.reminder.visibility = if (task.reminder == null) View.GONE else View.VISIBLE
            binding.note.visibility = if (task.note.isNotEmpty()) View.VISIBLE else View.GONE
            binding.priority.visibility = if (task.priority == Task.Priority.None) View.GONE else View.VISIBLE

            BindingAdapters.setPriorityTint(binding.priority, task.priority)

            // Holders are recycled, so background and alpha are set in both branches; otherwise a
            // dimmed row could carry its 0.7 alpha into a row that is not checked.
            if (isSelectionMode) {
                binding.root.setBackgroundResource(
                        if (isSelected(task)) R.color.selected_item_bg else R.color.item_bg)
                binding.root.alpha = 1f
            } else {
                binding.root.setBackgroundResource(
                        if (shouldShowAsChecked) R.color.selected_item_bg else R.color.item_bg)
                binding.root.alpha = if (shouldShowAsChecked) 0.7f else 1f
            }

            // Listeners are reattached on every bind, so they capture the task now shown rather
            // than a recycled one.
            binding.root.setOnClickListener {
                if (isSelectionMode) {
                    touchDelegate?.toggleSelection(this@TaskHolder)
                } else {
                    context.startActivity(TaskEditorActivity.buildIntent(context, task))
                }
            }
            binding.root.setOnLongClickListener {
                touchDelegate?.startSelectionByLongPress(this@TaskHolder)
                true
            }

            if (task.time != null) {
                binding.date.text = task.getFormattedTime()
                binding.date.visibility = View.VISIBLE
                binding.date.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            } else {
                binding.date.visibility = View.GONE
            }

            // A null tint when there is no folder clears any tint left from an earlier bind.
            binding.folder.backgroundTintList = task.folder?.let { ColorStateList.valueOf(it.color) }
        }

        override fun onSwiped() {
            viewModel.completeTask(task)
        }

        /**
         * Example: a title hash of -7 with four phrases gives abs 7 % 4 = index 3.
         */
        override fun backgroundInfo(): Pair<Int, String> {
            // Pick a phrase deterministically from the title's hash.
            val index = Math.abs(task.title.hashCode()) % swipePhrases.size
            return Pair(swipeBackgroundColor, swipePhrases[index])
        }
    }

    /**
     * Shared binding for dot rows; subclasses set the title and the swipe background.
     */
    abstract inner class BaseDotHolder(val binding: ItemDotBinding) : RecyclerView.ViewHolder(binding.root), Swipeable {

        lateinit var dot: Dot

        open fun bind(dot: Dot) {
            this.dot = dot

            // Every dot bound here must carry its task, or this throws.
            val task = dot.task!!
            // The date text comes from the adapter-wide day value, which starts at -1 until it is
            // set.
            binding.date.text = task.getFormattedTime(day)
            // The date row is hidden whenever the formatted text is empty.
            binding.date.visibility = if (binding.date.text.isNotEmpty()) View.VISIBLE else View.GONE

            binding.folder.text = task.folder?.name
            binding.folder.visibility = if (task.folder != null) View.VISIBLE else View.INVISIBLE

            binding.recurrence.visibility = if (task.rrule.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.reminder.visibility = if (task.reminder == null) View.GONE else View.VISIBLE
            binding.note.visibility = if (task.note.isNotEmpty()) View.VISIBLE else View.GONE
            binding.priority.visibility = if (task.priority == Task.Priority.None) View.GONE else View.VISIBLE

            BindingAdapters.setPriorityTint(binding.priority, task.priority)

            // Works like the task row, except that completion comes from the dot's status, not
            // from the last checked day.
            if (isSelectionMode) {
                binding.root.setBackgroundResource(
                        if (isSelected(dot)) R.color.selected_item_bg else R.color.item_bg)
                binding.root.alpha = 1f
            } else {
                binding.root.setBackgroundResource(
                        if (dot.status == Dot.Status.Completed) R.color.selected_item_bg else R.color.item_bg)
                binding.root.alpha = if (dot.status == Dot.Status.Completed) 0.7f else 1f
            }

            binding.root.setOnClickListener {
                if (isSelectionMode) {
                    touchDelegate?.toggleSelection(this@BaseDotHolder)
                } else {
                    showTaskEditor(task)
                }
            }
            binding.root.setOnLongClickListener {
                touchDelegate?.startSelectionByLongPress(this@BaseDotHolder)
                true
            }

            binding.folder.backgroundTintList = task.folder?.let { ColorStateList.valueOf(it.color) }
        }

        override fun onSwiped() {
            // The status is captured before the change so that the review check below tests the
            // state before the swipe.
            val status = dot.status
            // A swipe toggles the dot: Completed goes back to NeedsAction, and any other status
            // becomes Completed.
            viewModel.changeDotStatus(dot,
                    if (dot.status == Dot.Status.Completed) Dot.Status.NeedsAction else Dot.Status.Completed)
            // The review dialog needs all of these: asking is still allowed, the dot read
            // NeedsAction before the swipe, exactly one item is left to do, and more than two are
            // done (for example 1 to do and 3 done). It is shown at most once per adapter.
            if (allowedToAskForReview) {
                if (status == Dot.Status.NeedsAction) {
                    if ((differ.dataSet?.todoCount() ?: 0) == 1) {
                        if ((differ.dataSet?.doneCount() ?: 0) > 2) {
                            allowedToAskForReview = false
                            showReviewRequestDialog(context, settings)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only open dots are Draggable; completed dots can be swiped but not reordered.
     */
    inner class DotHolder(binding: ItemDotBinding) : BaseDotHolder(binding), Draggable {

        override fun bind(dot: Dot) {
            super.bind(dot)

            binding.title.text = dot.task!!.title
        }

        override fun backgroundInfo(): Pair<Int, String> {
            val task = dot.task
            // If the task is null, its title's hashCode is 0 in Kotlin, so the first phrase is
            // picked.
            val index = Math.abs(task?.title.hashCode()) % swipePhrases.size
            return Pair(swipeBackgroundColor, swipePhrases[index])
        }

    }

    /**
     * Shows the title with a strikethrough; swiping such a row reverts it to NeedsAction, hence
     * the grey background and the cancel phrase.
     */
    inner class CompletedDotHolder(binding: ItemDotBinding) : BaseDotHolder(binding) {

        override fun bind(dot: Dot) {
            super.bind(dot)

            val task = dot.task!!
            val content = SpannableString(task.title)
            content.setSpan(StrikethroughSpan(), 0, task.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.title.setText(content, TextView.BufferType.SPANNABLE)

        }

        override fun backgroundInfo(): Pair<Int, String> {
            return Pair(Color.LTGRAY, cancelPhrase)
        }

    }

    /**
     * A nested class rather than an inner one, since it needs no adapter state; it is also
     * excluded from divider drawing.
     */
    class PaddingHolder(view: View) : RecyclerView.ViewHolder(view), DividerDecoration.NoDivider

    fun showTaskEditor(task: Task) {
        context.startActivity(TaskEditorActivity.buildIntent(context, task))
    }

    /**
     * Swaps the items at the two positions in the current data set.
     */
    fun swapPosition(fromPosition: Int, toPosition: Int): Array<Dot>? {
        // Needs a submitted data set; the returned array, or null, comes straight from the data
        // set's own swap.
        return differ.dataSet!!.swapPosition(fromPosition, toPosition)
    }

}
