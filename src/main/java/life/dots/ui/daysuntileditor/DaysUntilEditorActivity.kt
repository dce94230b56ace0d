/*
 * Lets the user edit the title and day of one DaysUntil record. onCreate asks the view model to
 * load the record whose id is in the intent extra. Each record the view model emits fills the
 * title field and calendar, then refreshes the menu. The done action turns the calendar's date
 * into a Julian day and passes it, with the trimmed title, to the view model to save. Delete asks
 * for confirmation first and then closes the screen.
 */
package life.dots.ui.daysuntileditor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.widget.CalendarView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import life.dots.R
import life.dots.database.model.DaysUntil
import life.dots.databinding.ActivityDaysUntilEditorBinding
import life.dots.extension.setJulianDay
import life.dots.extension.toJulianDay
import life.dots.extension.toast
import life.dots.ui.base.BaseActivity

class DaysUntilEditorActivity : BaseActivity<ActivityDaysUntilEditorBinding>() {

  companion object {
    val EXTRA_ID = "id"

    /**
     * Puts the record's id under EXTRA_ID, which onCreate reads back to load that record.
     */
    fun buildIntent(context: Context,
                    daysUntil: DaysUntil): Intent =
        Intent(context, DaysUntilEditorActivity::class.java).apply {
          putExtra(EXTRA_ID, daysUntil.id)
        }
  }

  lateinit var viewModel: DaysUntilEditorViewModel

  var dialog: Dialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setBinding(R.layout.activity_days_until_editor)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.apply {
      setHomeButtonEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      title = ""
    }

    viewModel = getViewModel(DaysUntilEditorViewModel::class)
    // loadDaysUntil emits from inside DatabaseExecutor.execute, so values are moved to the main
    // thread before touching views; the subscription is disposed through disposablesOnDestroy.
    viewModel.daysUntil.observeOn(AndroidSchedulers.mainThread()).subscribe { d ->
      binding.title.setText(d.title)

      val c = Calendar.getInstance().apply {
        setJulianDay(d.day)
      }
      binding.calendar.date = c.timeInMillis
      // Re-runs onPrepareOptionsMenu now that the subject holds a record, so the delete item can
      // be shown.
      invalidateOptionsMenu()
    }.addTo(disposablesOnDestroy)

    // Writes the picked date back into calendar.date, which the done action later reads to compute
    // the day.
    binding.calendar.setOnDateChangeListener { view, year, month, dayOfMonth ->
      val c = Calendar.getInstance().apply {
        set(year, month, dayOfMonth)
      }
      binding.calendar.date = c.timeInMillis
    }

    // With no extra in the intent, the id passed on is -1.
    viewModel.loadDaysUntil(intent.getLongExtra(EXTRA_ID, -1L))
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_days_until_editor, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // hasValue only becomes true after loadDaysUntil emits, so this branch runs only when a record
    // was loaded.
    if (viewModel.daysUntil.hasValue()) {
      menu.findItem(R.id.action_delete).isVisible = true
    }

    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    when (item!!.itemId) {
      android.R.id.home -> finish()

      R.id.action_delete -> showDeleteDialog()

      // A blank title shows a toast and returns true, which keeps the screen open without saving.
      R.id.action_done -> {
        val title = binding.title.text.toString().trim()
        if (title.isBlank()) {
          toast(R.string.toast_title_is_empty)
          return true
        }

        val c = Calendar.getInstance().apply {
          timeInMillis = binding.calendar.date
        }

        // The write is queued on DatabaseExecutor, so setResult and finish run without waiting for
        // it.
        viewModel.upsertDaysUntil(title, c.toJulianDay())

        setResult(Activity.RESULT_OK)

        finish()
      }
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * The record is deleted and the screen closed only on the positive button; cancel just dismisses
   * the dialog.
   */
  private fun showDeleteDialog() {
    AlertDialog.Builder(this)
        .setTitle(R.string.dialog_delete_days_until_title)
        .setMessage(R.string.dialog_delete_days_until_message)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok) { d, w ->
          viewModel.deleteDaysUntil()

          finish()
        }
        .show()
  }
}
