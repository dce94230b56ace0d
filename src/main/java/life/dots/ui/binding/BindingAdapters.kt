/*
 * Data binding adapters that turn task priorities into tints and labels, feed task lists to a
 * RecyclerView, slide a card in or out and tint a floating action button. Every function is
 * annotated `@JvmStatic` so the generated binding classes can call it as a plain static method.
 * The priority adapters share one pattern: pick a colour or colour resource from the priority,
 * then set it as the view's tint list. `setTasks` relies on the adapter implementing the
 * `ListBinder` interface declared at the end.
 */
package life.dots.ui.binding

import android.content.res.ColorStateList
import android.databinding.BindingAdapter
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.ImageView

import life.dots.R
import life.dots.database.model.Task

object BindingAdapters {
    @BindingAdapter("priorityTint", "priorityTintColors")
    @JvmStatic
    fun setPriorityTint(imageView: ImageView, priority: Task.Priority, colors: IntArray) {
        // The array is indexed by priority rank, so it needs at least four entries: Medium reads
        // `colors[2]`, and any other priority reads `colors[0]`.
        val color = when (priority) {
            Task.Priority.High -> colors[3]
            Task.Priority.Medium -> colors[2]
            Task.Priority.Low -> colors[1]
            else -> colors[0]
        }

        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    @BindingAdapter("priorityTint")
    @JvmStatic
    fun setPriorityTint(imageView: ImageView, priority: Task.Priority) {
        val context = imageView.context

        val color = when (priority) {
            Task.Priority.High -> R.color.priority_high
            Task.Priority.Medium -> R.color.priority_medium
            Task.Priority.Low -> R.color.priority_low
            else -> R.color.priority_none
        }

        imageView.imageTintList = ContextCompat.getColorStateList(context, color)
    }

    @BindingAdapter("priority")
    @JvmStatic
    fun setPriority(fab: FloatingActionButton, priority: Task.Priority) {
        val context = fab.context

        // Unlike the ImageView overload, no priority falls back to the empty FAB background rather
        // than a priority colour.
        val color = when (priority) {
            Task.Priority.High -> R.color.priority_high
            Task.Priority.Medium -> R.color.priority_medium
            Task.Priority.Low -> R.color.priority_low
            else -> R.color.bg_fab_empty
        }

        fab.backgroundTintList = ContextCompat.getColorStateList(context, color)
    }

    @BindingAdapter("priority")
    @JvmStatic
    fun setPriority(textView: AppCompatTextView, priority: Int) {
        // Here the priority arrives as a raw Int and is compared with each enum's `value`. Any
        // number that matches none of them shows "None" with the grey tint.
        when (priority) {
            Task.Priority.High.value -> {
                textView.compoundDrawableTintList = ContextCompat.getColorStateList(textView.context, R.color.priority_high)
                textView.text = "High"
            }
            Task.Priority.Medium.value -> {
                textView.compoundDrawableTintList = ContextCompat.getColorStateList(textView.context, R.color.priority_medium)
                textView.text = "Medium"
            }
            Task.Priority.Low.value -> {
                textView.compoundDrawableTintList = ContextCompat.getColorStateList(textView.context, R.color.priority_low)
                textView.text = "Low"
            }
            else -> {
                textView.compoundDrawableTintList = ContextCompat.getColorStateList(textView.context, R.color.priority_none_grey)
                textView.text = "None"
            }
        }

    }


    /**
     * The RecyclerView's adapter must implement `ListBinder`, or the cast throws. A null list is
     * passed on unchanged.
     */
    @BindingAdapter("tasks")
    @JvmStatic
    fun setTasks(recyclerView: RecyclerView, tasks: List<Task>?) {
        (recyclerView.adapter as ListBinder<Task>).bindItems(tasks)
    }

    @JvmStatic
    @BindingAdapter("slideOut")
    fun setAnimatedVisibility(cardView: FrameLayout, direction: Int, slideOut: Int) {
        // Only `slideOut` decides the motion. Zero returns the card to its laid-out position; any
        // other value pushes it down by its own height, so a 200px card ends at translationY 200.
        if (slideOut == 0) {
            cardView.animate().translationY(0f).start()
        } else {
            cardView.animate().translationY(cardView.height.toFloat()).start()
        }

    }

    @BindingAdapter("backgroundTint")
    @JvmStatic
    fun setBackgroundTint(fab: FloatingActionButton, color: Int) {
        // Takes a resolved colour int, not a resource id, and applies it as a single-state tint.
        fab.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * The adapter contract `setTasks` casts to. It is contravariant, so an adapter binding a
     * supertype of Task also qualifies.
     */
    interface ListBinder<in T> {
        fun bindItems(items: List<T>?)
    }

}
