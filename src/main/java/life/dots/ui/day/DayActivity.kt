/*
 * Shows the tasks for one day, chosen by an integer day number passed in the intent or else
 * today's day number, in a list that shows an empty view when it has no items. A quick-entry view
 * at the bottom edits the view model's shared newTask. Option, folder and enter callbacks write
 * into that task or call the view model, and property-change callbacks on it refresh the view. Rx
 * subscriptions for keyboard state, the toolbar date and the block list are made in onCreate. The
 * newTask callback added there must be removed again in onDestroy.
 */
package life.dots.ui.day

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import life.dots.R
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.databinding.ActivityDayBinding
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.ui.base.BaseActivity
import life.dots.ui.binding.ObservableNewTask
import life.dots.ui.main.FolderAdapter
import life.dots.ui.widget.DividerDecoration
import life.dots.ui.widget.InstantInputView
import life.dots.util.DateTimeUtils
import life.dots.util.EmptyAdapterDataObserver
import life.dots.util.hideKeyboard
import life.dots.util.keyboardVisibility

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import timber.log.Timber

class DayActivity : BaseActivity<ActivityDayBinding>() {

    @Inject lateinit var adapter: BlockAdapter

    lateinit var viewModel: DayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_day)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        viewModel = getViewModel(DayViewModel::class)

        val date = LocalDate.now()
        // Without the extra, the day number is today's date converted by toJulianDay, so launching
        // with no extra shows the current day.
        val dayNumber = intent.getIntExtra(EXTRA_DAY_NUMBER, date.toJulianDay())

        Timber.i("date2 : $dayNumber")

        // Any change to the adapter's contents re-checks the item count, showing the empty view at
        // zero items and hiding it otherwise.
        adapter.registerAdapterDataObserver(object : EmptyAdapterDataObserver() {
            override fun onChanged() {
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })

        binding.recycler.adapter = adapter

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.addItemDecoration(DividerDecoration(this, layoutManager.orientation))

        // Registers a second observer that sends every insert, remove, move and change event
        // through onChanged, so the empty view also tracks partial updates.
        setupAdapterListener()

        // When the keyboard becomes visible the floating menu opens; when it hides, the menu
        // closes and the text field loses focus. The subscription lasts until onDestroy.
        keyboardVisibility()
                .subscribe {
                    if (it) {
                        binding.instantInput.showFloatingMenu()
                    } else {
                        binding.instantInput.hideFloatingMenu()
                        binding.instantInput.text.clearFocus()
                    }
                }.addTo(disposablesOnDestroy)

        // setup input view
        binding.instantInput.useDate = false
        // Pressing enter hands the typed text to the view model, which builds the task from it
        // together with the options held in newTask.
        binding.instantInput.enterListener = object : InstantInputView.EnterListener {
            override fun onEnter(text: CharSequence) {
                viewModel.addTask(text.toString())
            }
        }
        // Each option change is written straight into newTask, the same object the input view
        // reads back through getNewTask.
        binding.instantInput.optionChangeListener = object : InstantInputView.OptionChangeListener {
            override fun onPriorityChanged(priority: Task.Priority) {
                viewModel.newTask.priority = priority
            }

            override fun onDateChanged(newDate: LocalDate?) {
                viewModel.newTask.date = newDate
            }

            override fun onTimeChanged(newTime: LocalTime?) {
                viewModel.newTask.time = newTime
            }

            override fun onReminderChangedListener(reminderId: Int?) {
                viewModel.newTask.reminder = reminderId
            }

        }
        binding.instantInput.folderClickListener = object : FolderAdapter.OnFolderClickListener {
            override fun onAllClicked() {
                // Choosing "all" clears the folder, so the new task gets no folder.
                viewModel.newTask.folder = null
            }

            override fun onFolderClicked(folder: Folder) {
                viewModel.newTask.folder = folder
            }

            override fun onNewFolderClicked() {
            }

            override fun onTodayClicked() {
            }
        }
        binding.instantInput.createFolderCallback = object : InstantInputView.CreateFolderCallback {
            override fun create(color: Int, name: String) {
                viewModel.createFolder(color, name)
            }
        }
        binding.instantInput.dataCallback = object : InstantInputView.DataCallback {
            override fun getDefaultDate(): LocalDate? = viewModel.date.value

            override fun getNewTask(): ObservableNewTask = viewModel.newTask

            override fun getFolders(): Flowable<List<Folder>> {
                // take(1) gives the input view one snapshot of the folder list, on the main
                // thread, and then completes.
                return viewModel.folders.take(1).observeOn(AndroidSchedulers.mainThread())
            }
        }

        // The toolbar title follows the view model's date in medium format. This subscription
        // belongs to the stop-scoped disposables.
        viewModel.date
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    supportActionBar?.title = DateTimeUtils.medium(it)
                }).addTo(disposablesOnStop)

        // Lets the input view redraw whenever a newTask property changes. It is paired with the
        // removal in onDestroy.
        viewModel.newTask.addOnPropertyChangedCallback(binding.instantInput.newTaskChangeCallback)

        // Each emitted block list is submitted together with whatever date the view model holds at
        // that moment.
        viewModel.blocks(dayNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { blocks: List<Block> ->
                    adapter.submit(viewModel.date.value, blocks)
                }
                .addTo(disposablesOnDestroy)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, while binding is still set, so the view model's newTask
        // keeps no reference to this activity's view.
        viewModel.newTask.removeOnPropertyChangedCallback(binding.instantInput.newTaskChangeCallback)
        super.onDestroy()
    }

    private fun setupAdapterListener() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onChanged()
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button hides the keyboard for the focused view before finishing. super still runs
        // and its result is returned.
        if (item.itemId == android.R.id.home) {
            hideKeyboard(currentFocus)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Intent key for the int day number read in onCreate.
         */
        const val EXTRA_DAY_NUMBER = "day_number"


        private const val RC_TASK_EDITOR = 1000
    }
}
