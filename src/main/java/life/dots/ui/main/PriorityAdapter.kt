/*
 * Fills a four-row priority list where positions 0 to 2 show high, medium and low with a tinted
 * icon and position 3 shows none with a transparent tint. Each item is its own position, which
 * also serves as its id.
 */
package life.dots.ui.main

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import life.dots.R

class PriorityAdapter(val context: Context) : BaseAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when given and inflates item_priority only otherwise, so each branch
        // below sets both tint and text to overwrite what a recycled row showed.
        val view = convertView ?: inflater.inflate(R.layout.item_priority, parent, false)
        val textView = view.findViewById<TextView>(R.id.text)
        val priorityView = view.findViewById<ImageView>(R.id.priority)
        when(position) {
            0 -> {
                priorityView.imageTintList = ContextCompat.getColorStateList(context, R.color.priority_high)
                textView.text = context.getString(R.string.priority_high)
            }
            1 -> {
                priorityView.imageTintList = ContextCompat.getColorStateList(context, R.color.priority_medium)
                textView.text = context.getString(R.string.priority_medium)
            }
            2 -> {
                priorityView.imageTintList = ContextCompat.getColorStateList(context, R.color.priority_low)
                textView.text = context.getString(R.string.priority_low)
            }
            else -> {
                // Any position past 2, which with a count of 4 means only position 3, shows no
                // priority.
                priorityView.imageTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                textView.text = context.getString(R.string.priority_none)
            }
        }
        return view
    }

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = 4
}
