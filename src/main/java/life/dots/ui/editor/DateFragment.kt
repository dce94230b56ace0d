/*
 * Shows and edits a task's date, time, recurrence and reminder in the task editor, backed by a
 * TaskEditorViewModel fetched through getViewModel. onViewCreated subscribes to the view model's
 * date, time, recurrence and reminder streams to fill four rows, and wires each row's tap to a
 * picker dialog and its delete action to the matching clear call. Time and recurrence text only
 * appear while a date is also present, and the time, recurrence and reminder pickers open only
 * once the values they depend on are set. Picked values go back through the view model's setters,
 * which then drive the subscriptions that redraw the rows.
 */
package life.dots.ui.editor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.combineLatest
import javax.inject.Inject
import life.dots.R
import life.dots.databinding.FragmentTaskEditorDateBinding
import life.dots.extension.toLabel
import life.dots.extension.toast
import life.dots.ui.base.BaseFragment
import life.dots.ui.main.calendar.ReminderTime
import life.dots.util.CustomRecurrenceDialogUtils
import life.dots.util.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

/**
 * Created through its injected no-argument constructor; the layout id is assigned in the
 * initializer, before any lifecycle callback runs.
 */
class DateFragment @Inject constructor() : BaseFragment<FragmentTaskEditorDateBinding>() {

    init {
        layoutId = R.layout.fragment_task_editor_date
    }

    lateinit var viewModel: TaskEditorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here and not earlier, so touching the lateinit viewModel before onViewCreated
        // throws.
        viewModel = getViewModel(TaskEditorViewModel::class)
        viewModel.date.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.isPresent) {
                //set the date without time
                val date = it.get().atStartOfDay(ZoneOffset.UTC)
                // The local date becomes midnight UTC in epoch millis before being formatted.
                binding.date.text = DateTimeUtils.date(date.toInstant().toEpochMilli())
            } else {
                binding.date.text = null
            }
        }.addTo(disposablesOnDestroy)
        // combineLatest emits only after both time and date have emitted at least once, then on
        // every change to either; LATEST keeps only the newest value if the consumer falls behind.
        viewModel.time.toFlowable(BackpressureStrategy.LATEST)
                .combineLatest(viewModel.date.toFlowable(BackpressureStrategy.LATEST))
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
            val (time, date) = it
            if (date.isPresent && time.isPresent) {
                //the date and time are interpreted as UTC
                val datetime = LocalDateTime.of(date.get(), time.get()).toInstant(ZoneOffset.UTC)
                // Formatting with the "UTC" zone mirrors the UTC instant built above, so a picked
                // 09:30 shows as 09:30 whatever the device's offset.
                binding.time.text = DateTimeUtils.time(datetime.toEpochMilli(), "UTC")
            } else {
                binding.time.text = null
            }
        }.addTo(disposablesOnDestroy)
        viewModel.recurrence.toFlowable(BackpressureStrategy.LATEST)
                .combineLatest(viewModel.date.toFlowable(BackpressureStrategy.LATEST))
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
            val (recurrence, date) = it
            if (recurrence.isPresent && date.isPresent) {
                // Recurrence text is cleared whenever the date is cleared, even if a recurrence is
                // still stored.
                binding.recurrence.text = recurrence.get().toLabel(context)
            } else {
                binding.recurrence.text = null
            }
        }.addTo(disposablesOnDestroy)
        viewModel.reminder.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Skips the update while the fragment has no context instead of labelling with null.
            val ctx = context ?: return@subscribe
            if (it.isPresent) {
                binding.reminder.text = ReminderTime(it.get()).toLabel(ctx)
            } else {
                binding.reminder.text = null
            }
        }.addTo(disposablesOnDestroy)
        binding.date.setOnClickListener {
            showDatePickerDialog()
        }
        binding.date.setOnDeleteClickListener {
            viewModel.clearDate()
        }
        binding.time.setOnClickListener {
            // Reads the current date value synchronously; a time cannot be picked until a date
            // exists.
            if (viewModel.date.value.isPresent) {
                showTimePickerDialog()
            } else {
                toast(R.string.task_editor_no_date)
            }
        }
        binding.time.setOnDeleteClickListener {
            viewModel.clearTime()
        }
        binding.recurrence.setOnClickListener {
            // Recurrence needs a date, because the recurrence choices are built from it.
            if (viewModel.date.value.isPresent) {
                showRecurrencePickerDialog()
            } else {
                toast(R.string.task_editor_no_date)
            }
        }
        binding.recurrence.setOnDeleteClickListener {
            viewModel.clearRecurrence()
        }
        binding.reminder.setOnClickListener {
            //only show the time reminders if there is a time set
            if (viewModel.date.value.isPresent && viewModel.time.value.isPresent) {
                showReminderPickerDialog()
            } else {
                toast(R.string.task_editor_no_time)
            }
        }
        binding.reminder.setOnDeleteClickListener {
            viewModel.clearReminders()
        }
    }

    private fun showDatePickerDialog() {
        //Use the selected date if set, otherwise today
        val date = if (viewModel.date.value.isPresent)
            viewModel.date.value.get()
        else
            LocalDate.now()
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, hence monthValue -
        // 1 here and month + 1 in the listener; March is 2 in the dialog and 3 in LocalDate.
        DatePickerDialog(context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    viewModel.setDate(LocalDate.of(year, month + 1, dayOfMonth))
                }, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    private fun showTimePickerDialog() {
        //Use the selected time if set, otherwise the current time
        val time = if (viewModel.time.value.isPresent)
            viewModel.time.value.get()
        else
            LocalTime.now()
        TimePickerDialog(context,
                TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    viewModel.setTime(LocalTime.of(hour, minute))
                }, time.hour, time.minute, DateTimeUtils.use24Format()).show()
    }

    private fun showRecurrencePickerDialog() {
        if (context == null) return
        // Returns when the date stream has not emitted yet.
        if (!viewModel.date.hasValue()) return
        val ctx = context!!
        val date: LocalDate = viewModel.date.value.get()
        val adapter = RecurrenceAdapter(ctx, date)
        val listener = DialogInterface.OnClickListener { _, which ->
            val item = adapter.getItem(which)
            // A null adapter item is treated as the custom choice, which opens the custom
            // recurrence dialog with the date read again at click time.
            if (item != null)
                viewModel.setRecurrence(item)
            else
                CustomRecurrenceDialogUtils.show(ctx, viewModel.date.value.get()) {
                    viewModel.setRecurrence(it)
                }
        }
        AlertDialog.Builder(ctx, R.style.ThinAlertDialog)
                .setAdapter(adapter, listener)
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun showReminderPickerDialog() {
        val ctx = context ?: return
        val adapter = ReminderAdapter(ctx)
        AlertDialog.Builder(ctx, R.style.ThinAlertDialog)
                .setAdapter(adapter) { _, which ->
                    viewModel.setReminder(adapter.getItem(which))
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

}
