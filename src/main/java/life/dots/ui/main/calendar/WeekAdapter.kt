/*
 * Backs a long vertical calendar list in which each row is one week. Positions map to dates by
 * counting whole weeks from firstDay, the Sunday-anchored week of epoch day 0, and getDateAt
 * reverses calcPositionAt. Each bound row passes its week start, the shared dataMap, today and the
 * inbox color to its WeekView. Each row also gives its seven day columns a tap action that opens
 * DayActivity and a long-press action that calls showDayDialog. Setting today refreshes every row,
 * but assigning dataMap does not, so rows see a new map only when they are rebound.
 */
package life.dots.ui.main.calendar

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import life.dots.R
import life.dots.Settings
import life.dots.databinding.ItemWeekBinding
import life.dots.extension.moveToDayOfWeek
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.ui.day.DayActivity
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters

class WeekAdapter(val context: Context?, val settings: Settings, val recyclerView: RecyclerView, val viewModel: CalendarViewModel) : RecyclerView.Adapter<WeekAdapter.WeekHolder>() {

    val inflater = LayoutInflater.from(context)

    val startDayOfWeek = DayOfWeek.SUNDAY

    /**
     * This must stay below startDayOfWeek, because property initializers run in declaration order
     * and moveToFirstDayOfWeek reads that field.
     */
    private val firstDay = LocalDate.ofEpochDay(0).moveToFirstDayOfWeek()

    /**
     * Blocks grouped by calendar date; each column looks up its own date here.
     */
    var dataMap: HashMap<LocalDate, ArrayList<Block>>? = null

    var today: LocalDate = LocalDate.now()
        set(value) {
            // Assigning the same date skips the full notifyDataSetChanged refresh.
            if (field == value) {
                return
            }

            field = value
            notifyDataSetChanged()
        }

    val defaultBlockColor = context!!.getColor(R.color.colorAccent)

    /**
     * This is set by the owner and is called only for days whose block list is non-empty.
     */
    var showDayDialog: (((date: LocalDate, blocks: ArrayList<Block>)-> Unit))? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekHolder {
        val binding = ItemWeekBinding.inflate(inflater, parent, false)
        // The row height is applied only when a holder is created, so a later change to rowHeight
        // affects only rows created after it.
        binding.root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, rowHeight)
        return WeekHolder(binding)
    }

    override fun onBindViewHolder(holder: WeekHolder, position: Int) {
        holder.bind(position)
    }

    var rowHeight = WRAP_CONTENT

    private fun LocalDate.moveToFirstDayOfWeek(): LocalDate = this.moveToDayOfWeek(startDayOfWeek)

    fun calcPositionAt(date: LocalDate): Int {
        // ChronoUnit.WEEKS counts complete weeks and drops any remainder, so a date 10 days after
        // firstDay gives position 1.
        return ChronoUnit.WEEKS.between(firstDay, date).toInt()
    }

    /**
     * This returns the row that holds the first day of the current month, not the row holding
     * today's date.
     */
    fun getTodayPosition(): Int {
        val firstDayOfMonth = LocalDate.now().with(TemporalAdjusters.firstDayOfMonth())
        return calcPositionAt(firstDayOfMonth.moveToFirstDayOfWeek())
    }
    
    fun getDateAt(position: Int): LocalDate {
        return firstDay.plusWeeks(position.toLong())
    }

    inner class WeekHolder(val binding: ItemWeekBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The index of each column in this array is its day offset from weekStartDate, and both
         * loops below rely on that.
         */
        private val cols = arrayOf(binding.col0, binding.col1, binding.col2, binding.col3, binding.col4, binding.col5, binding.col6)

        lateinit var weekStartDate: LocalDate

        fun bind(position: Int) {
            weekStartDate = getDateAt(position)

            (binding.root as WeekView).weekStartDate = weekStartDate
            (binding.root as WeekView).dataMap = dataMap
            (binding.root as WeekView).today = today
            (binding.root as WeekView).defaultColor = settings.inboxColor

            val weekJulian = weekStartDate.toJulianDay()
            // bit masks of occupied rows for each day column
            val rows = IntArray(7){ 0 }
            for (i in cols.indices) {
                val date = weekStartDate.plusDays(i.toLong())
                val day = date.toJulianDay()
                val blocks = dataMap?.get(date)
                if (blocks != null) {
                    for (block in blocks) {
                        if (day != weekJulian && block.startDay != day) {
                            continue
                        }

                        if (block.startDay == null || block.endDay == null) {
                            continue
                        }

                        val delta = Math.min(block.endDay!! - day, 6 - i)

                        var position = -1
                        for (p in 0..7) {
                            if (rows[i] and (1 shl p) == 0) {
                                position = p
                                break
                            }
                        }

                        for (d in i..(i + delta)) {
                            rows[d] = rows[d] or (1 shl position)
                        }
                    }
                }
            }

            var i = 0
            // Listeners are set again on every bind, so a reused holder acts on its new week's
            // dates rather than the old ones.
            for (v in cols) {
                val date = weekStartDate.plusDays(i.toLong())
                // The day's list is captured at bind time, so the long-press action uses this
                // snapshot until the row is bound again.
                val value = dataMap?.get(date)

                v.setOnClickListener {
                    val intent = Intent(context, DayActivity::class.java)
                    // The day is passed as its Julian day number under the "day_number" key.
                    intent.putExtra("day_number", date.toJulianDay())
                    context?.startActivity(intent)
                }

                v.setOnLongClickListener {
                    if (!value.isNullOrEmpty()) {
                        showDayDialog?.invoke(date, value)
                    }
                    // Returning true marks the long press as handled, even when no dialog is
                    // shown, so the click listener does not also fire.
                    true
                }
                i++
            }
        }
    }

    override fun getItemCount(): Int {
        // The list is fixed at 6000 weeks, which covers about 115 years forward from firstDay.
        return 6000
    }
}
