/*
 * Shows a fixed list of three priority choices, each row a tinted icon with a label, and reports
 * the chosen priority to an optional listener. onCreateViewHolder inflates a row into a
 * PriorityHolder, and onBindViewHolder passes it the row position. bind then picks colour and text
 * from that position and sets a click handler that turns the position into a Task.Priority.
 */
package life.dots.ui.main

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import life.dots.R
import life.dots.database.model.Task

class RecyclerPriorityAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = LayoutInflater.from(context)
    /**
     * This is read when a row is clicked, not when it is bound, so it can be set or replaced after
     * rows are shown; while it is null, clicks do nothing.
     */
    var listener: PriorityClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        val view = inflater.inflate(R.layout.item_priority, parent, false)
        return PriorityHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PriorityHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed and matches the three positions that bind styles by name.
        return 3
    }

    /**
     * It is an inner class so the holder can reach the adapter's listener and context.
     */
    inner class PriorityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priorityView: ImageView = itemView.findViewById(R.id.priority)
        val textView: TextView = itemView.findViewById(R.id.text)

        fun bind(position: Int) {
            // Rows are listed from highest to lowest priority, so the position is mapped in reverse.
            itemView.setOnClickListener {
                // For example, if Task.Priority has four values, position 0 passes 3 and position
                // 2 passes 1.
                listener?.onPriorityClick(Task.Priority.valueOf(Task.Priority.values().size - position - 1))
            }
            when (position) {
                0 -> {
                    priorityView.imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.priority_high)
                    textView.text = context.getString(R.string.priority_high)
                }
                1 -> {
                    priorityView.imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.priority_medium)
                    textView.text = context.getString(R.string.priority_medium)
                }
                2 -> {
                    priorityView.imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.priority_low)
                    textView.text = context.getString(R.string.priority_low)
                }
                else -> {
                    priorityView.imageTintList = ColorStateList.valueOf(0)
                    textView.text = context.getString(R.string.priority_none)
                }
            }
        }
    }

    interface PriorityClickListener {
        fun onPriorityClick(priority: Task.Priority)
    }

}
