/*
 * Shows the blocks of one morning category as cards, each displaying either a task or a calendar
 * event, and lets the user tap a card to add its block to today or remove it. The adapter's items
 * list feeds Holder.bind(Block), which picks the task or event overload from the block's item
 * type. It then sets the card's elevation from MorningViewModel's selection state. Taps go through
 * the same view model, so the selection state lives there and not in the holders.
 */
package life.dots.ui.morning

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import life.dots.R
import life.dots.calendar.Event
import life.dots.database.model.Task
import life.dots.databinding.ItemMorningBinding
import life.dots.model.Block
import life.dots.model.RecurringTask
import life.dots.ui.binding.BindingAdapters
import life.dots.util.DateTimeUtils

/**
 * context is used only to build the inflater, while viewModel is shared by every holder to check
 * and change selection.
 */
class BlockInCategoryAdapter(context: Context, val viewModel: MorningViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Null until a caller assigns it. Setting it does not refresh the list, so the caller must
     * call a notify method afterwards.
     */
    var items: List<Block>? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is shown before items is set.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMorningBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            // RecyclerView binds only positions below getItemCount, and that count is zero while
            // items is null, so the !! holds here.
            holder.bind(items!![position])
        }
    }

    inner class Holder(val binding: ItemMorningBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(block: Block) {
            // A RecurringTask is shown through its inner task, so it looks the same as a plain
            // task apart from the fields that task carries.
            when (val item = block.item) {
                is Task -> bind(item)
                is RecurringTask -> bind(item.task)
                is Event -> bind(item)
            }

            // Elevation is set on every bind because a recycled holder keeps the previous block's
            // elevation: selected blocks get elevation_high and all others get elevation_zero.
            val cardView = binding.root as CardView
            cardView.cardElevation =
                    if (viewModel.isSelected(block)) cardView.resources.getDimension(R.dimen.elevation_high)
                    else cardView.resources.getDimension(R.dimen.elevation_zero)

            // Toggles the block's selection and animates the card elevation accordingly
            binding.root.setOnClickListener {
                val initialElevation = cardView.cardElevation
                val newElevation: Float
                // Selection is checked before it is changed, so the target matches the new state:
                // a selected block is removed and flattened, and an unselected one is added and
                // raised.
                if (viewModel.isSelected(block)) {
                    viewModel.removeFromToday(block)
                    newElevation = binding.root.resources.getDimension(R.dimen.elevation_zero)
                } else {
                    viewModel.addToToday(block)
                    newElevation = binding.root.resources.getDimension(R.dimen.elevation_high)
                }
                // Animates from the card's current elevation to the target with the animator's
                // default duration, writing each intermediate value to the card.
                val anim = ValueAnimator.ofFloat(initialElevation, newElevation)
                anim.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    cardView.elevation = value
                }
                anim.start()
            }
        }

        fun bind(task: Task) {
            BindingAdapters.setPriorityTint(binding.priority, task.priority)
            // Shown again, because a recycled holder may last have shown an event.
            binding.priority.visibility = View.VISIBLE
            binding.title.text = task.title

            // A task without a time hides the date line with GONE, so the row collapses instead of
            // leaving a blank gap.
            if (task.time != null) {
                binding.date.visibility = View.VISIBLE

                if(task.timeZone == null) {
                    binding.date.text = task.getFormattedTime()
                }else{

                    binding.date.text = task.getFormattedTime()
                }
            } else {
                binding.date.visibility = View.GONE
            }

            // The folder chip is tinted with the folder's color. With no folder it becomes
            // INVISIBLE, which keeps its layout space, and its text is cleared.
            if (task.folder != null) {
                binding.folder.visibility = View.VISIBLE
                binding.folder.text = task.folder?.name
                binding.folder.backgroundTintList = ColorStateList.valueOf(task.folder!!.color)
            } else {
                binding.folder.visibility = View.INVISIBLE
                binding.folder.text = null
            }

            // The recurrence icon appears only for a non-empty rrule, so both null and an empty
            // string hide it.
            binding.recurrence.visibility = if (!task.rrule.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.reminder.visibility = if (task.reminder != null) View.VISIBLE else View.GONE
            binding.note.visibility = if (task.note.length > 0) View.VISIBLE else View.GONE
            // The calendar icon is only for events, so it is hidden here in case this holder last
            // showed one.
            binding.calendar.visibility = View.GONE
        }

        fun bind(event: Event) {
            binding.priority.visibility = View.GONE
            binding.title.text = event.title
            binding.date.visibility = View.VISIBLE
            // All-day events show only the start date, while timed events show a range built from
            // the start and end millis.
            if (event.allDay)
                binding.date.text = DateTimeUtils.date(event.startMillis)
            else
                binding.date.text = DateTimeUtils.datetime(event.startMillis, event.endMillis)
            binding.folder.visibility = View.INVISIBLE
            binding.folder.text = null
            binding.recurrence.visibility = View.GONE
            binding.reminder.visibility = View.GONE
            binding.note.visibility = if (!event.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.calendar.visibility = View.VISIBLE
            // Without an event color the tint is cleared to null rather than keeping a tint left
            // over from an earlier bind.
            binding.calendar.imageTintList = if (event.color != null) ColorStateList.valueOf(event.color!!) else null

        }
    }
}
