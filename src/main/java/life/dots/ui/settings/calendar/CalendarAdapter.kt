/*
 * Shows the device's calendars as a list where tapping a row flips that calendar's visibility. The
 * activity assigns a whole list to `items`, and the setter redraws every row. Each holder writes a
 * tap into its item, into the view model and into the checkbox.
 */
package life.dots.ui.settings.calendar

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import life.dots.databinding.ItemCalendarBinding

class CalendarAdapter(context: Context, val viewModel: SelectCalendarsViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = LayoutInflater.from(context)

    /**
     * Replacing the list is the only thing that refreshes the rows, because the setter calls
     * notifyDataSetChanged; changing the list's contents in place redraws nothing.
     */
    var items: ArrayList<CalendarInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // A null list counts as zero rows. So onBindViewHolder, which uses `items!!`, is only
        // reached once a list has been set.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemCalendarBinding.inflate(inflater, parent, false)
        return CalendarHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val calendarHolder = holder as CalendarHolder

        calendarHolder.bind(items!![position])
    }


    data class CalendarInfo(var id: Long, var name: String?, var account: String?, var visible: Boolean)

    inner class CalendarHolder(val binding: ItemCalendarBinding) : RecyclerView.ViewHolder(binding.root) {

        var calendar: CalendarInfo? = null

        fun bind(calendar: CalendarInfo) {

            this.calendar = calendar

            binding.calendar.text = calendar.name
            binding.account.text = calendar.account
            binding.visible.isChecked = calendar.visible
            // The listener is set again on every bind, so a recycled row always acts on the item
            // it shows now. Each tap flips the flag, saves it through the view model, then syncs
            // the checkbox.
            binding.root.setOnClickListener {
                calendar.visible = !calendar.visible
                viewModel.updateCalendarVisible(calendar.id, calendar.visible)
                binding.visible.isChecked = calendar.visible
            }

        }


    }
}
