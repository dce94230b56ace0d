package life.dots.ui.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import life.dots.ui.main.calendar.ReminderTime

/**
 * Preset reminders, each the number of minutes before the task's time. useOnTime adds the "on time"
 * row (0) at the top. "None" is not a row: callers offer it themselves.
 */
class ReminderAdapter(val context: Context, useOnTime: Boolean = true) : BaseAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items: List<Int> = (if (useOnTime) listOf(0) else emptyList()) +
            listOf(5, 10, 15, 30, 60, 24 * 60, 7 * 24 * 60)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(android.R.layout.simple_list_item_1, parent, false)

        view.findViewById<TextView>(android.R.id.text1).text = ReminderTime(getItem(position)).toLabel(context)

        return view
    }

    override fun getItem(position: Int): Int {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
