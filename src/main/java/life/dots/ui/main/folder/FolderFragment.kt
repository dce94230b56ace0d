package life.dots.ui.main.folder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.databinding.ObservableArrayMap
import android.databinding.ObservableMap
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import life.dots.R
import life.dots.Settings
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.databinding.FragmentFolderBinding
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseFragment
import life.dots.ui.main.FolderAdapter
import life.dots.ui.main.MainActivity
import life.dots.ui.main.PriorityAdapter
import life.dots.ui.morning.MorningActivity
import life.dots.ui.widget.DividerDecoration
import life.dots.util.DateTimeUtils
import org.threeten.bp.LocalDate
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * layoutId is assigned in init, so it is already set when the instance is constructed, before any
 * lifecycle callback runs.
 */
class FolderFragment @Inject constructor() : BaseFragment<FragmentFolderBinding>() {
    companion object {
        const val EXTRA_FOLDER = "folder"
        const val RC_TASK_EDITOR = 1000
    }

    init {
        layoutId = R.layout.fragment_folder
    }

    @Inject
    lateinit var settings: Settings

    /**
     * Assigned in onViewCreated; onBackPressed, onCreateOptionsMenu and the dialogs read it, so
     * they must run after that.
     */
    lateinit var viewModel: FolderViewModel

    lateinit var adapter: TaskAdapter
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * True only while a drag started by a long press on a DotHolder is active; onItemRangeMoved
     * then ends selection mode, which that long press had started. startDrag and
     * cancelSelectionMode reset it.
     */
    var isLongTouchDrag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(FolderViewModel::class)

        val layoutManager = LinearLayoutManager(context!!)
        binding.recycler.setLayoutManager(layoutManager)
        adapter = TaskAdapter(context!!, viewModel, settings)
        // The day is set here and again in onStart, so a change to settings.day while the fragment
        // was stopped is picked up.
        adapter.day = settings.day
        // The touch callback may end selection mode, but the hook only does so when the adapter is
        // actually in it.
        itemTouchHelper = ItemTouchHelper(TaskItemTouchCallback(context!!, adapter, viewModel).apply {
            cancelSelectionMode = { if (adapter.isSelectionMode) { cancelSelectionMode() } }
        })
        itemTouchHelper.attachToRecyclerView(binding.recycler)

        adapter.touchDelegate = object : TaskAdapter.ItemTouchDelegate {
            // Only acts when not already selecting: startSelectionMode clears the selection first,
            // then the pressed task is added and its row is rebound directly to show the selected
            // state.
            override fun startSelectionByLongPress(holder: TaskAdapter.TaskHolder) {
                if (adapter.isSelectionMode.not()) {
                    startSelectionMode()
                    val task = holder.task
                    viewModel.selectedTasks[task.id] = task
                    holder.bind(task)
                }
            }

            // Same as for tasks, but a DotHolder also starts a drag at once with isLongTouchDrag
            // set, so completing the move ends selection mode; other BaseDotHolder kinds are only
            // selected.
            override fun startSelectionByLongPress(holder: TaskAdapter.BaseDotHolder) {
                if (adapter.isSelectionMode.not()) {
                    startSelectionMode()
                    val dot = holder.dot
                    viewModel.selectedDots[dot.id] = dot
                    holder.bind(dot)
                    if (holder is TaskAdapter.DotHolder) {
                        isLongTouchDrag = true
                        itemTouchHelper.startDrag(holder)
                    }
                }
            }

            // Flips membership by id in the matching map; each write fires the map callback, which
            // refreshes the title, and notifyItemChanged redraws just that row.
            override fun toggleSelection(holder: RecyclerView.ViewHolder) {
                if (holder is TaskAdapter.TaskHolder) {
                    val task = holder.task
                    if (viewModel.selectedTasks.containsKey(task.id)) {
                        viewModel.selectedTasks.remove(task.id)
                    } else {
                        viewModel.selectedTasks[task.id] = task
                    }
                    adapter.notifyItemChanged(holder.adapterPosition)
                } else if (holder is TaskAdapter.BaseDotHolder) {
                    val dot = holder.dot
                    if (viewModel.selectedDots.containsKey(dot.id)) {
                        viewModel.selectedDots.remove(dot.id)
                    } else {
                        viewModel.selectedDots[dot.id] = dot
                    }
                    adapter.notifyItemChanged(holder.adapterPosition)
                }
            }

            // A drag started from the handle clears isLongTouchDrag, so the resulting move keeps
            // selection mode.
            override fun startDrag(holder: RecyclerView.ViewHolder) {
                isLongTouchDrag = false
                itemTouchHelper.startDrag(holder)
            }
        }

        // Insert, move and remove all route through onChanged. Range-changed notifications, such
        // as those from toggleSelection, use the base class's empty handler and refresh neither
        // the empty view nor progress.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                // hasValue guards the value read, since the folder subject may not have emitted
                // yet.
                if (viewModel.folder.hasValue() && viewModel.folder.value!!.isToday()) {
                    updateProgress()
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChanged()
                // Scrolls so the first inserted row is on screen.
                binding.recycler.scrollToPosition(positionStart)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onChanged()
                binding.recycler.scrollToPosition(fromPosition)
                if (isLongTouchDrag) { cancelSelectionMode() }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onChanged()
            }
        })
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(
                DividerDecoration(context!!, layoutManager.orientation)
        )

        // Any value other than VISIBLE means selection mode. The bar is made visible before fading
        // in, and set GONE only when the fade-out ends; setListener(null) drops a pending fade-out
        // listener so it cannot hide the bar after a fade-in has started.
        viewModel.inputCardVisibility
                .subscribe {
                    if (it != View.VISIBLE) {
                        adapter.isSelectionMode = true
                        redrawItems()
                        binding.bottomButtons.visibility = View.VISIBLE
                        binding.bottomButtons.animate().alpha(1f).setListener(null).start()
                    } else {
                        adapter.isSelectionMode = false
                        redrawItems()
                        binding.bottomButtons.animate().alpha(0f).setListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator?) {
                                        binding.bottomButtons.visibility = View.GONE
                                    }
                                }
                        ).start()
                    }
                }
                .addTo(disposablesOnDestroy)

        binding.archive.setOnClickListener { showArchiveDialog() }
        binding.priority.setOnClickListener { showPriorityDialog() }
        binding.folder.setOnClickListener { showFolderDialog() }
        binding.delete.setOnClickListener { showDeleteDialog() }
        binding.deleteDots.setOnClickListener { showDeleteDotsDialog() }

        // Items are delivered on the main thread; submitItems in turn triggers the data observer
        // above.
        viewModel.dataSet
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.submitItems(it) }
                .addTo(disposablesOnDestroy)

        // Removed in onDestroyView, so the view model's maps stop calling into this fragment once
        // its view is gone.
        viewModel.selectedDots.addOnMapChangedCallback(selectedDotsChangedCallback)
        viewModel.selectedTasks.addOnMapChangedCallback(selectedTasksChangedCallback)
    }

    override fun onDestroyView() {
        viewModel.selectedTasks.removeOnMapChangedCallback(selectedTasksChangedCallback)
        viewModel.selectedDots.removeOnMapChangedCallback(selectedDotsChangedCallback)
        super.onDestroyView()
    }

    /**
     * Both callbacks publish the total across the two maps, e.g. 2 selected dots and 1 selected
     * task give the title "3". Being initialised at construction, they exist before onViewCreated
     * registers them.
     */
    private val selectedDotsChangedCallback = object : ObservableMap.OnMapChangedCallback<ObservableArrayMap<Long, Dot>, Long, Dot>() {
        override fun onMapChanged(selectedItems: ObservableArrayMap<Long, Dot>, key: Long?) {
            viewModel.actionModeTitle.onNext((viewModel.selectedDots.size + viewModel.selectedTasks.size).toString())
        }
    }

    private val selectedTasksChangedCallback = object : ObservableMap.OnMapChangedCallback<ObservableArrayMap<Long, Task>, Long, Task>() {
        override fun onMapChanged(selectedItems: ObservableArrayMap<Long, Task>, key: Long?) {
            viewModel.actionModeTitle.onNext((viewModel.selectedDots.size + viewModel.selectedTasks.size).toString())
        }
    }

    override fun onStart() {
        super.onStart()

        // today is refreshed on every start, so a date change while stopped reaches the adapter.
        val today = LocalDate.now()
        adapter.today = today
        adapter.day = settings.day
        viewModel.onStart()

        // The today folder hides the task menu, shows the delete-dots button and may show the
        // day-passed banner; other folders reset progress to 0. The options menu is invalidated
        // either way so the sort item's visibility follows the folder.
        viewModel.folder
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { folder ->
                    if (folder.isToday()) {
                        binding.taskMenu.visibility = View.GONE

                        binding.deleteDots.visibility = View.VISIBLE

                        val day = localDateOf(settings.day)
                        val now = LocalDate.now()
                        // settings.day holds a Julian day number; if it converts to a date before
                        // now, e.g. yesterday's, the banner offers to start the new day.
                        if (day.isBefore(now)) {
                            binding.dayPassedBanner.visibility = View.VISIBLE
                            binding.dayPassedBannerText.text = Html.fromHtml(
                                    getString(R.string.day_passed_banner_text_fmt, DateTimeUtils.date(now))
                            )
                            binding.dayPassedBanner.setOnClickListener {
                                // Saving today's Julian day here is what keeps the banner hidden
                                // on the next emission, since the comparison then finds no earlier
                                // day.
                                settings.day = now.toJulianDay()
                                // Re-emits TODAY after a 500 ms delay, while MorningActivity is
                                // started right away.
                                AndroidSchedulers.mainThread().scheduleDirect(
                                        { viewModel.folder.onNext(Folder.TODAY) }, 500, TimeUnit.MILLISECONDS
                                )
                                startActivity(Intent(context, MorningActivity::class.java))
                            }
                        } else {
                            binding.dayPassedBanner.visibility = View.GONE
                        }

                        updateProgress()
                    } else {
                        binding.taskMenu.visibility = View.VISIBLE

                        binding.deleteDots.visibility = View.GONE

                        viewModel.progress.onNext(0f)

                        binding.dayPassedBanner.visibility = View.GONE
                    }

                    activity?.invalidateOptionsMenu()
                }
                .addTo(disposablesOnStop)

        viewModel.progress
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.progress.value = it }
                .addTo(disposablesOnStop)
    }

    private fun updateProgress() {
        val numOfTodo = adapter.todoCount()
        val numOfDone = adapter.doneCount()
        val total = numOfTodo + numOfDone
        viewModel.progress.onNext(if (total > 0) numOfDone.toFloat() / total else 0f)
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * When the input card is visible, back is handled by the base class. Otherwise, including when
     * no visibility has been emitted yet, selection mode is cancelled and the press is consumed.
     */
    override fun onBackPressed(): Boolean {
        val isInputVisible = viewModel.inputCardVisibility.value
        if (isInputVisible != null && isInputVisible == View.VISIBLE) {
            return super.onBackPressed()
        }
        cancelSelectionMode()
        return true
    }

    /**
     * Sorting is hidden for the today folder; before any folder is known the item keeps its
     * inflated visibility.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_folder, menu)
        if (viewModel.folder.hasValue()) {
            menu.findItem(R.id.action_sort)!!.isVisible = viewModel.folder
                    .value!!.isToday().not()
        }
    }

    /**
     * The morning action re-emits TODAY after 500 ms and opens MorningActivity without touching
     * settings.day. Each sort choice is both persisted in settings and pushed to sortBy; the super
     * result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        Timber.i("onOptionsItemSelected $item")
        when (item!!.itemId) {
            R.id.action_morning -> {
                AndroidSchedulers.mainThread().scheduleDirect(
                        { viewModel.folder.onNext(Folder.TODAY) }, 500, TimeUnit.MILLISECONDS
                )
                startActivity(Intent(activity, MorningActivity::class.java))
            }
            R.id.action_sort_by_default -> {
                settings.taskListSortBy = FolderViewModel.SortBy.Default
                viewModel.sortBy.onNext(FolderViewModel.SortBy.Default)
            }
            R.id.action_sort_by_time -> {
                settings.taskListSortBy = FolderViewModel.SortBy.Time
                viewModel.sortBy.onNext(FolderViewModel.SortBy.Time)
            }
            R.id.action_sort_by_priority -> {
                settings.taskListSortBy = FolderViewModel.SortBy.Priority
                viewModel.sortBy.onNext(FolderViewModel.SortBy.Priority)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The folder list excludes the all, new-folder, today and inbox entries. take(1) fills it from
     * a single emission, so an open dialog does not update later.
     */
    private fun showFolderDialog() {
        val adapter = FolderAdapter(context!!, settings).apply {
            useAllType = false
            useNewFolder = false
            useToday = false
            useInbox = false
        }
        val view = LayoutInflater.from(context!!).inflate(R.layout.dialog_folders, null).apply {
            findViewById<RecyclerView>(R.id.recycler).apply {
                layoutManager = LinearLayoutManager(this@FolderFragment.context!!, RecyclerView.VERTICAL, false)
                this.adapter = adapter
            }
        }
        val dialog = AlertDialog.Builder(context!!)
                .setView(view)
                .show()
        viewModel.folders
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.items = it }
        // The listener is attached after show; only a click on a real folder does anything.
        adapter.listener = object : FolderAdapter.OnFolderClickListener {
            override fun onTodayClicked() {}

            override fun onAllClicked() {}

            override fun onNewFolderClicked() {}

            override fun onFolderClicked(folder: Folder) {
                // The move runs before cancelSelectionMode, which clears the selection the move
                // acts on.
                viewModel.changeFolder(folder)
                dialog.dismiss()
                cancelSelectionMode()
            }
        }
    }

    /**
     * Archiving runs before cancelSelectionMode for the same reason: the selection is cleared
     * afterwards.
     */
    private fun showArchiveDialog() {
        AlertDialog.Builder(context!!)
                .setTitle(R.string.dialog_archive_title)
                .setMessage(R.string.dialog_archive_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.archiveTasks()
                    cancelSelectionMode()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun showPriorityDialog() {
        AlertDialog.Builder(context!!)
                .setTitle(R.string.dialog_priority_title)
                .setAdapter(PriorityAdapter(context!!), { _, i ->
                    viewModel.changePriority(when (i) {
                        0 -> Task.Priority.High
                        1 -> Task.Priority.Medium
                        2 -> Task.Priority.Low
                        else -> Task.Priority.None
                    })
                    cancelSelectionMode()
                })
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(context!!)
                .setTitle(R.string.dialog_delete_task_title)
                .setMessage(R.string.dialog_delete_task_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.deleteTasks()
                    cancelSelectionMode()
                }
                .show()
    }

    /**
     * Offers two deletions: the neutral button deletes tasks via their dots, the positive one
     * deletes only the dots; both then leave selection mode.
     */
    private fun showDeleteDotsDialog() {
        AlertDialog.Builder(context!!)
                .setTitle(R.string.dialog_delete_dots_title)
                .setMessage(R.string.dialog_delete_dots_or_completely_message)
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.completely) { _, _ ->
                    viewModel.deleteTasksByDots()
                    cancelSelectionMode()
                }.setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deleteDots()
                    cancelSelectionMode()
                }.show()
    }

    /**
     * Only attached child views are rebound; rows scrolled off screen are rebound when reused.
     * BaseDotHolder is tested before TaskHolder.
     */
    private fun redrawItems() {
        for (i in 0..binding.recycler.childCount - 1) {
            val holder = binding.recycler.getChildViewHolder(binding.recycler.getChildAt(i))
            if (holder is TaskAdapter.BaseDotHolder) {
                holder.bind(holder.dot)
            } else if (holder is TaskAdapter.TaskHolder) {
                holder.bind(holder.task)
            }
        }
    }

    /**
     * The selection is cleared first, so callers add the pressed item afterwards; pushing GONE
     * drives the subscriber in onViewCreated. The host must be a MainActivity, and finishing its
     * action mode calls cancelSelectionMode.
     */
    fun startSelectionMode() {
        adapter.isSelectionMode = true
        viewModel.clearSelection()
        viewModel.inputCardVisibility.onNext(View.GONE)
        (activity as MainActivity).startActionMode({ cancelSelectionMode() })
    }

    /**
     * Resets the drag flag, adapter mode and selection, and pushing VISIBLE fades out the bottom
     * bar before the action mode is finished.
     */
    fun cancelSelectionMode() {
        isLongTouchDrag = false
        adapter.isSelectionMode = false
        viewModel.clearSelection()
        viewModel.inputCardVisibility.onNext(View.VISIBLE)
        (activity as MainActivity).finishActionMode()
    }

    fun loadAd() {
    }
}
