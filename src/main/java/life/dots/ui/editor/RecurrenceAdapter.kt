/*
 * Builds preset repeat rules from one date and serves them as list rows, with one extra last row
 * for a custom choice. The init block makes daily, weekly, monthly and yearly rules. It also makes
 * a "last day of month" rule when the date is the month's final day. `getCount` adds one row
 * beyond `items`. `getItemViewType` marks that last position as custom, where `getItem` returns
 * null and `getView` shows the custom string.
 */
package life.dots.ui.editor

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.android.calendarcommon2.EventRecurrence
import life.dots.R
import life.dots.extension.toLabel
import org.threeten.bp.LocalDate

class RecurrenceAdapter(val context: Context, val date: LocalDate) : BaseAdapter() {
    private val TYPE_RECURRENCE: Int = 100
    private val TYPE_CUSTOM: Int = 200

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val resources: Resources = context.resources
    val items: java.util.ArrayList<EventRecurrence> = ArrayList()

    init {
        val daily = EventRecurrence()
        daily.freq = EventRecurrence.DAILY
        items.add(daily)

        val weekly = EventRecurrence()
        weekly.freq = EventRecurrence.WEEKLY
        // `dow2Day` maps the date's weekday into EventRecurrence's day constant. `bydayNum` 0
        // gives that weekday no ordinal, so the rule means every such weekday.
        weekly.byday = intArrayOf(EventRecurrence.dow2Day(date.dayOfWeek))
        weekly.bydayNum = intArrayOf(0)
        // Each count field is set to the length of its array, since the rule keeps both.
        weekly.bydayCount = weekly.byday.size
        items.add(weekly)

        val monthly = EventRecurrence()
        monthly.freq = EventRecurrence.MONTHLY
        monthly.bymonthday = intArrayOf(date.dayOfMonth)
        monthly.bymonthdayCount = monthly.bymonthday.size
        items.add(monthly)

        // Only a date on its month's final day, such as the 30th of a 30-day month, gets this
        // extra rule. That gives 5 presets instead of 4.
        if (date.dayOfMonth == date.lengthOfMonth()) {
            val monthlyLast = EventRecurrence()
            monthlyLast.freq = EventRecurrence.MONTHLY
            // A `bymonthday` of -1 counts from the month's end, so the rule lands on the last day
            // of every month.
            monthlyLast.bymonthday = intArrayOf(-1)
            monthlyLast.bymonthdayCount = monthlyLast.bymonthday.size
            items.add(monthlyLast)
        }

        val yearly = EventRecurrence()
        yearly.freq = EventRecurrence.YEARLY
        yearly.bymonth = intArrayOf(date.monthValue)
        yearly.bymonthCount = yearly.bymonth.size
        yearly.bymonthday = intArrayOf(date.dayOfMonth)
        yearly.bymonthdayCount = yearly.bymonthday.size
        items.add(yearly)
    }

    override fun getItemViewType(position: Int): Int {
        // With 4 presets the count is 5, so position 4 is the custom row and positions 0–3 index
        // into `items`.
        if (position == count - 1) {
            return TYPE_CUSTOM
        }

        return TYPE_RECURRENCE
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Both view types use the same built-in layout, so any recycled view can be reused as-is.
        val view = if (convertView != null)
            convertView
        else
            inflater.inflate(android.R.layout.simple_list_item_1, parent, false)

        view.findViewById<TextView>(android.R.id.text1).text =
                if (getItemViewType(position) == TYPE_RECURRENCE)
                    getItem(position)?.toLabel(context)
                else
                    resources.getString(R.string.recurrence_custom)

        return view
    }

    override fun getItem(position: Int): EventRecurrence? {
        return if (getItemViewType(position) == TYPE_RECURRENCE)
            items[position]
        else
            null
    }

    override fun getCount(): Int {
        return items.size + 1
    }

    /**
     * Positions serve as ids; the list never changes after init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
