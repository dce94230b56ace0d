/*
 * Builds and shows a dialog that lets the user compose an EventRecurrence rule starting from a
 * given date, then passes the result to a callback. show inflates the layout and runs each setup
 * step, which fill the frequency spinner, weekday toggles, monthly choices and end controls from
 * that date. It then wires the OK button. On OK, the spinner position selects one build function
 * for the frequency-specific fields, and show then reads the interval and the count or until value
 * from the same binding. Between setup and build, only the binding and the start date carry state.
 */
package life.dots.util

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ToggleButton

import com.android.calendarcommon2.EventRecurrence

import java.text.DateFormatSymbols

import life.dots.R
import life.dots.databinding.DialogRecurrenceBinding

import org.threeten.bp.LocalDate

class CustomRecurrenceDialogUtils {
    companion object {
        /**
         * All setup steps run before the dialog opens because the OK handler later reads the views
         * they fill; the callback runs only on OK, never on Cancel.
         */
        fun show(context: Context, date: LocalDate, callback: (EventRecurrence) -> Unit) {
            val binding = DialogRecurrenceBinding.inflate(LayoutInflater.from(context), null, false)

            setupFreqSpinner(context, binding)
            setupDaysOfWeek(binding, date)
            setupMonthlyOptions(context, binding, date)
            setupEndGroup(binding)
            setupUntilDate(context, binding, date)

            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        val recurrence = EventRecurrence()

                        // Positions follow the array order in setupFreqSpinner (0 Daily, 1 Weekly,
                        // 2 Monthly, 3 Yearly), so reordering that array requires changing these
                        // branches too.
                        when (binding.freq.selectedItemPosition) {
                            0 -> recurrence.freq = EventRecurrence.DAILY
                            1 -> {
                                buildWeeklyRecurrence(recurrence, binding, date)
                            }
                            2 -> {
                                buildMonthlyRecurrence(recurrence, binding)
                            }
                            3 -> {
                                buildYearlyRecurrence(recurrence, date)
                            }
                            else -> throw IllegalStateException()
                        }

                        // The interval is set after the build step, so it applies to every
                        // frequency; empty or non-numeric text gives 0 instead of throwing.
                        recurrence.interval = binding.interval.text.toString().toIntOrNull() ?: 0

                        // setupEndGroup keeps only one end option checked, so with Forever checked
                        // neither count nor until is set and the rule stays open-ended.
                        if (binding.endTimes.isChecked) {
                            recurrence.count = binding.times.text.toString().toIntOrNull() ?: 0
                        } else if (binding.endUntil.isChecked) {
                            // The field holds LocalDate.toString output in yyyy-MM-dd form, so
                            // removing the dashes leaves the eight-digit yyyyMMdd form with no
                            // time part.
                            recurrence.until = binding.untilDate.text.toString().replace("-", "")
                        }

                        callback.invoke(recurrence)
                    }
                }).create()
            // Keeps the keyboard hidden when the dialog first appears and stops the window from
            // resizing when the keyboard does open.
            dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            dialog.show()
        }

        /**
         * Pins the rule to the start date's month and day, so a date on the 14th of month 3 gives
         * bymonth [3] and bymonthday [14]; each count field is kept equal to its array's length.
         */
        internal fun buildYearlyRecurrence(recurrence: EventRecurrence, date: LocalDate) {
            recurrence.freq = EventRecurrence.YEARLY
            recurrence.bymonth = intArrayOf(date.monthValue)
            recurrence.bymonthCount = recurrence.bymonth.size

            recurrence.bymonthday = intArrayOf(date.dayOfMonth)
            recurrence.bymonthdayCount = recurrence.bymonthday.size
        }

        internal fun buildMonthlyRecurrence(
            recurrence: EventRecurrence,
            binding: DialogRecurrenceBinding
        ) {
            recurrence.freq = EventRecurrence.MONTHLY
            // Options come from setupMonthlyOptions in spinner order, so the selected position
            // indexes the same list; if the adapter is not a MonthlyOptionAdapter, only freq is
            // set.
            val adapter = binding.monthlyOption.adapter
            val options = (adapter as? MonthlyOptionAdapter)?.items
            val selected: EventRecurrence? =
                options?.get(binding.monthlyOption.selectedItemPosition)
            if (selected != null) {
                recurrence.bymonthday = selected.bymonthday
                recurrence.bymonthdayCount = selected.bymonthdayCount
                recurrence.byday = selected.byday
                recurrence.bydayNum = selected.bydayNum
                recurrence.bydayCount = selected.bydayCount
            }
        }

        internal fun buildWeeklyRecurrence(
            recurrence: EventRecurrence,
            binding: DialogRecurrenceBinding,
            date: LocalDate
        ) {
            recurrence.freq = EventRecurrence.WEEKLY
            recurrence.byday = intArrayOf(1)
            val selectedDays = ArrayList<Int>()
            // Toggle index i is the weekday in the Sunday-first order set up by setupDaysOfWeek,
            // and timeDay2Day converts that index into the day constant stored in byday.
            for (i in 0 until binding.dow.childCount) {
                val dayToggle = binding.dow.getChildAt(i) as ToggleButton
                if (dayToggle.isChecked) {
                    selectedDays.add(i)
                }
            }

            recurrence.byday = selectedDays.map { EventRecurrence.timeDay2Day(it) }.toIntArray()
            // If no toggle is checked, the start date's weekday is used, so the rule never has an
            // empty day list.
            if (recurrence.byday.isEmpty()) {
                recurrence.byday = intArrayOf(EventRecurrence.dow2Day(date.dayOfWeek))
            }
            // One zero per listed day gives no ordinal, so each weekday applies in every week
            // instead of a specific nth occurrence.
            recurrence.bydayNum = IntArray(recurrence.byday.size, { 0 })
            recurrence.bydayCount = recurrence.byday.size
        }

        private fun setupUntilDate(
            context: Context,
            binding: DialogRecurrenceBinding,
            date: LocalDate
        ) {
            // The click handler parses this text back, so the field must always hold a
            // LocalDate-formatted string.
            binding.untilDate.setText(date.toString())
            binding.untilDate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Parsing the current text makes the picker open on the last chosen until date
                    // rather than the start date; this local shadows the outer date.
                    val date = LocalDate.parse(binding.untilDate.text)
                    val dialog = DatePickerDialog(
                        context,
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(
                                picker: DatePicker,
                                year: Int,
                                month: Int,
                                day: Int
                            ) {
                                // DatePickerDialog months are zero-based, hence the +1 here and
                                // the -1 when opening; picking month index 2 stores month 3.
                                binding.untilDate.setText(
                                    LocalDate.of(
                                        year,
                                        month + 1,
                                        day
                                    ).toString()
                                )
                            }
                        },
                        date.year,
                        date.monthValue - 1,
                        date.dayOfMonth
                    )
                    dialog.show()
                }
            })
        }

        private fun setupEndGroup(binding: DialogRecurrenceBinding) {
            val listener = object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // Unchecking the other two buttons below fires this listener again with false,
                    // and returning here stops that from recursing.
                    if (!isChecked) return

                    // Each branch leaves exactly one end option checked and enables only its own
                    // input: the times count for end_times and the until field for end_until.
                    when (buttonView.id) {
                        R.id.end_forever -> {
                            binding.times.isEnabled = false
                            binding.endTimes.isChecked = false
                            binding.endUntil.isChecked = false
                            binding.untilDate.isEnabled = false
                        }
                        R.id.end_times -> {
                            binding.endForever.isChecked = false
                            binding.times.isEnabled = true
                            binding.endUntil.isChecked = false
                            binding.untilDate.isEnabled = false
                        }
                        R.id.end_until -> {
                            binding.endForever.isChecked = false
                            binding.times.isEnabled = false
                            binding.endTimes.isChecked = false
                            binding.untilDate.isEnabled = true
                        }
                    }
                }
            }

            binding.endForever.setOnCheckedChangeListener(listener)
            binding.endTimes.setOnCheckedChangeListener(listener)
            binding.endUntil.setOnCheckedChangeListener(listener)

            // This is checked after the listeners are attached so the end_forever branch runs and
            // disables both inputs from the start.
            binding.endForever.isChecked = true
        }

        private fun setupMonthlyOptions(
            context: Context,
            binding: DialogRecurrenceBinding,
            date: LocalDate
        ) {
            // List order becomes the spinner order that buildMonthlyRecurrence indexes into.
            val monthlyOptions = ArrayList<EventRecurrence>()

            val recurrenceDay = EventRecurrence()
            recurrenceDay.freq = EventRecurrence.MONTHLY
            recurrenceDay.bymonthday = intArrayOf(date.dayOfMonth)
            recurrenceDay.bymonthdayCount = recurrenceDay.bymonthday.size
            monthlyOptions.add(recurrenceDay)

            // get week of month
            var weekOfMonth = 1
            // Counts how many whole weeks back leave the month: days 1 to 7 give 1, day 15 gives 3
            // (day 8 and day 1 stay in the month, the third step leaves it), and days 29 to 31
            // give 5, so the loop always exits by week 5.
            for (week in 1..7) {
                if (date.minusWeeks(week.toLong()).month != date.month) {
                    weekOfMonth = week
                    break
                }
            }

            // Offers the nth-weekday form, for example the third of that weekday in each month
            // when weekOfMonth is 3.
            val recurrenceWeek = EventRecurrence()
            recurrenceWeek.freq = EventRecurrence.MONTHLY
            recurrenceWeek.byday = intArrayOf(EventRecurrence.dow2Day(date.dayOfWeek))
            recurrenceWeek.bydayNum = intArrayOf(weekOfMonth)
            recurrenceWeek.bydayCount = recurrenceWeek.byday.size
            monthlyOptions.add(recurrenceWeek)

            // This option is offered only when the start date is the month's final day; bymonthday
            // -1 counts from the month's end, so it also matches in shorter months.
            if (date.dayOfMonth == date.lengthOfMonth()) {
                val recurrenceLastDay = EventRecurrence()
                recurrenceLastDay.freq = EventRecurrence.MONTHLY
                recurrenceLastDay.bymonthday = intArrayOf(-1)
                recurrenceLastDay.bymonthdayCount = recurrenceLastDay.bymonthday.size
                monthlyOptions.add(recurrenceLastDay)
            }

            binding.monthlyOption.adapter = MonthlyOptionAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, monthlyOptions
            )
        }

        private fun setupDaysOfWeek(binding: DialogRecurrenceBinding, date: LocalDate) {
            val symbols = DateFormatSymbols.getInstance()
            // shortWeekdays is indexed by Calendar day constants, with index 1 for Sunday and
            // index 0 unused, hence the i + 1 for Sunday-first toggles.
            val weekdays = symbols.shortWeekdays
            for (i in 0 until binding.dow.childCount) {
                val dayToggle = binding.dow.getChildAt(i) as ToggleButton
                dayToggle.textOn = weekdays[i + 1]
                dayToggle.textOff = weekdays[i + 1]

                // toggles start on Sunday, DayOfWeek ordinals start on Monday
                dayToggle.isChecked = (date.dayOfWeek.ordinal + 1) % 7 == i
            }
        }

        private fun setupFreqSpinner(context: Context, binding: DialogRecurrenceBinding) {
            // The order of this array defines the positions that both onItemSelected and the OK
            // handler in show switch on.
            val freqAdapter = ArrayAdapter<String>(context,
                R.layout.spinner_recurrence_title, arrayOf("Daily", "Weekly", "Monthly", "Yearly"))
            freqAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.freq.adapter = freqAdapter

            binding.freq.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Shows only the controls that the build step for this frequency reads, and
                    // relabels the unit beside the interval field.
                    when (position) {
                        0 -> {
                            binding.dow.visibility = View.GONE
                            binding.monthlyOption.visibility = View.GONE
                            binding.freqUnit.text = "Day(s)"
                        }
                        1 -> {
                            binding.dow.visibility = View.VISIBLE
                            binding.monthlyOption.visibility = View.GONE
                            binding.freqUnit.text = "Week(s)"
                        }
                        2 -> {
                            binding.dow.visibility = View.GONE
                            binding.monthlyOption.visibility = View.VISIBLE
                            binding.freqUnit.text = "Month(s)"
                        }
                        3 -> {
                            binding.dow.visibility = View.GONE
                            binding.monthlyOption.visibility = View.GONE
                            binding.freqUnit.text = "Year(s)"
                        }
                        else -> {
                            throw IllegalArgumentException("")
                        }
                    }
                }
            }

            // Makes Weekly the default frequency, so the dialog opens with the day toggles
            // visible.
            binding.freq.setSelection(1)
        }

    }
}
