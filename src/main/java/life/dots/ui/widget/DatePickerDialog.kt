/*
 * Shows a calendar in a dialog and reports the chosen date through OnDateSetListener. Tapping a
 * day only updates selectedDate; nothing is reported until OK or Today is pressed, Clear reports
 * onCleared, and Cancel closes without a callback. Months arrive and leave 0-based, as Calendar
 * and CalendarView use them, and are shifted to LocalDate's 1-based months inside.
 */
package life.dots.ui.widget

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.CalendarView
import life.dots.R
import org.threeten.bp.LocalDate
import java.util.Calendar

class DatePickerDialog(context: Context,
                       year: Int,
                       month: Int,
                       dayOfMonth: Int,
                       dateSetLlistener: OnDateSetListener? = null) : Dialog(context) {

    companion object {
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"
    }

    lateinit var selectedDate: LocalDate
    var dateSetListener: OnDateSetListener? = null
    lateinit var calendar: CalendarView

    /**
     * onDateSet receives a 0-based month; the dialog dismisses itself right after either callback.
     */
    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
        fun onCleared()
    }

    init {
        // Seeded from the arguments so OK reports the initial date if no day is tapped; month 0
        // becomes LocalDate month 1, January.
        selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        this.dateSetListener = dateSetLlistener

        // Must come before every findViewById below, since they search this layout.
        setContentView(R.layout.dialog_date_picker)

        val cal = Calendar.getInstance()
        cal.set(year, month, dayOfMonth)

        calendar = findViewById(R.id.calendar)
        calendar.date = cal.timeInMillis
        calendar.setOnDateChangeListener { calendar, year, month, dayOfMonth ->
            selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        }

        findViewById<Button>(R.id.ok).setOnClickListener {
            dateSetListener?.onDateSet(selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth)
            dismiss()
        }

        findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.clear).setOnClickListener {
            dateSetListener?.onCleared()
            dismiss()
        }

        // Reports the current date directly, ignoring whatever day is selected in the calendar.
        findViewById<Button>(R.id.today).setOnClickListener {
            val today = LocalDate.now()
            dateSetListener?.onDateSet(today.year, today.monthValue - 1, today.dayOfMonth)
            dismiss()
        }
    }
}
