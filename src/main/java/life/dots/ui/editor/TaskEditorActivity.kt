/*
 * Runs the screen for creating or editing a task: it shows the title, folder label and priority of
 * a TaskEditorViewModel and lets the user change them through popups and dialogs. User choices are
 * pushed into the view model's folder and priority streams, and the subscriptions set up in
 * onCreate feed them back into the toolbar and options menu. Saving and deleting go through view
 * model calls that take callbacks, and the screen finishes only when those callbacks run. The
 * companion's buildIntent decides which extras reach viewModel.init. An existing task gets only
 * its id and an optional note tab, while a new task carries its fields.
 */
package life.dots.ui.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import com.google.common.base.Optional
import com.jakewharton.rxbinding2.support.v4.view.pageSelections

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.util.Random

import javax.inject.Inject

import kotlin.reflect.KClass

import life.dots.R
import life.dots.Settings
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.database.model.Task.Priority
import life.dots.databinding.ActivityTaskEditorBinding
import life.dots.databinding.DialogFolderEditorBinding
import life.dots.ui.base.BaseActivity
import life.dots.ui.foldermanagement.ColorAdapter
import life.dots.ui.main.FolderAdapter
import life.dots.ui.main.PriorityAdapter
import life.dots.ui.widget.ListPopupWindow
import life.dots.util.hideKeyboard

class TaskEditorActivity : BaseActivity<ActivityTaskEditorBinding>() {
    lateinit var viewModel: TaskEditorViewModel
    /**
     * Holds the folder popup that is currently open, so opening it again dismisses the old one
     * first. Every folder-list action that closes the popup also clears this field.
     */
    var popupWindow: PopupWindow? = null

    @Inject lateinit var adapter: TaskEditorTabAdapter
    @Inject lateinit var settings: Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBinding(R.layout.activity_task_editor)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        viewModel = getViewModel(TaskEditorViewModel::class)

        viewModel.taskTitle
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.title.setText(it) })
            .addTo(disposablesOnDestroy)

        // An absent folder is shown with the inbox label. This matches onFolderClicked, which
        // turns the inbox folder into Optional.absent().
        viewModel.folder
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { folder ->
                binding.customTitle.setText(
                    if (folder.isPresent) folder.get().name
                    else getString(R.string.folder_inbox)
                )
            }
            .addTo(disposablesOnDestroy)

        // A priority change only rebuilds the menu. onPrepareOptionsMenu then reads the current
        // value to tint the priority icon.
        viewModel.priority
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { invalidateOptionsMenu() }
            .addTo(disposablesOnDestroy)

        binding.container.adapter = adapter
        binding.tabs.setupWithViewPager(binding.container)
        // The icons are set after setupWithViewPager because that call creates the tabs from the
        // adapter, so tabCount is only valid from this point.
        for (i in 0 until binding.tabs.tabCount) {
            binding.tabs.getTabAt(i)?.setIcon(adapter.tabIconAt(i))
        }
        // Page 0 is the task page and page 1 is the note tab, so moving back to page 0 closes any
        // keyboard the note editor opened.
        binding.container.pageSelections().subscribe {
            if (it == 0) hideKeyboard(currentFocus)
        }.addTo(disposablesOnDestroy)

        // The starting page is chosen only on a fresh launch, so a recreated activity keeps the
        // page it had rather than being reset from the intent.
        if (savedInstanceState == null) {
            // The note tab is the second page
            if (intent?.getStringExtra(EXTRA_TAB) == TAB_NOTE) {
                binding.container.currentItem = 1
            } else {
                binding.container.currentItem = 0
            }
        }

        binding.customTitleArea.setOnClickListener {
            showFolderListPopup(binding.customTitleArea)
        }

        // Runs after every subscription above is in place, so anything init emits on these streams
        // reaches the views.
        viewModel.init(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_task_editor, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A task with an id has already been stored, so only then can it be deleted. This code
        // only makes the item visible and never hides it.
        if (viewModel.task?.id != null) {
            menu.findItem(R.id.action_delete).isVisible = true
        }

        val priorityMenuItem = menu.findItem(R.id.action_priority)
        // The else branch covers Priority.None and a missing value, both of which tint the icon
        // black.
        priorityMenuItem.icon.setTint(
            getColor(
                when (viewModel.priority.value) {
                    Priority.High -> R.color.priority_high
                    Priority.Medium -> R.color.priority_medium
                    Priority.Low -> R.color.priority_low
                    else -> R.color.black_1000
                }
            )
        )

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> {
                hideKeyboard(currentFocus)
                finish()
            }
            R.id.action_done -> {
                // The trimmed title is handed to the view model. The result is set and the screen
                // closed only when writeTask calls back, so nothing closes if that callback is
                // never made.
                viewModel.writeTask(binding.title.text.trim().toString(), {
                    setResult(Activity.RESULT_OK)
                    finish()
                })
            }
            R.id.action_priority -> showPriorityDialog()
            R.id.action_delete -> showDeleteDialog()
        }

        // super is still called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun showFolderListPopup(anchor: View) {
        popupWindow?.let {
            it.dismiss()
            popupWindow = null
        }

        val adapter =
            FolderAdapter(this, settings).apply {
                // The "all" and "today" entries are turned off, so the list offers folders and the
                // new-folder action. onAllClicked still dismisses the popup, and onTodayClicked
                // does nothing.
                useAllType = false
                useToday = false
                listener = object : FolderAdapter.OnFolderClickListener {
                    override fun onAllClicked() {
                        popupWindow?.dismiss()
                        popupWindow = null
                    }

                    override fun onTodayClicked() {
                    }

                    override fun onFolderClicked(folder: Folder) {
                        // The inbox is stored as an absent folder, not as the Folder object, which
                        // keeps it the same as the folder observer's inbox case.
                        if (folder.isInbox()) {
                            viewModel.folder.onNext(Optional.absent())
                        } else {
                            viewModel.folder.onNext(Optional.of(folder))
                        }
                        popupWindow?.dismiss()
                        popupWindow = null
                    }

                    // The create dialog is opened before the popup closes. Its result goes
                    // straight to viewModel.createFolder and does not select the new folder.
                    override fun onNewFolderClicked() {
                        showCreateFolderDialogForActionBar()
                        popupWindow?.dismiss()
                        popupWindow = null
                    }
                }
            }

        val itemHeight = resources.getDimensionPixelSize(R.dimen.short_list_item_height)
        val listPopupWindow = ListPopupWindow(this).apply {
            this.adapter = adapter
        }
        popupWindow = listPopupWindow
        // take(1) shows the popup for a single snapshot of folders, so later folder emissions do
        // not show it again. The popup appears only once that list arrives on the main thread.
        viewModel
            .folders
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter.items = it

                // The width is 60% of the screen. The height fits at most six rows: with 48 px
                // rows, 9 folders give 6 × 48 = 288 px and 3 folders give 144 px.
                listPopupWindow.width = (0.6f * resources.displayMetrics.widthPixels).toInt()
                listPopupWindow.height = Math.min(6, adapter.itemCount) * itemHeight
                listPopupWindow.showAsDropDown(
                    anchor, 0, 0, Gravity.START or Gravity.BOTTOM
                )
            }

    }

    private fun showPriorityDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_priority_title)
            .setAdapter(PriorityAdapter(this)) { _, which -> viewModel.priority.onNext(
                when (which) {
                    0 -> Priority.High
                    1 -> Priority.Medium
                    2 -> Priority.Low
                    else -> Priority.None
                }
            )}
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_delete_task_title)
            .setMessage(R.string.dialog_delete_task_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.deleteTask({ finish() }, { })
            }
            .show()
    }

    private fun showCreateFolderDialog(callback: (Int, String) -> Unit) {
        val dialog = BottomSheetDialog(this)
        val binding = DialogFolderEditorBinding.inflate(layoutInflater).apply {
            // The colour swatch starts on a random entry of the folder_colors array. Tapping it
            // opens the picker, which replaces the background colour.
            val choices = this@TaskEditorActivity.resources.getIntArray(R.array.folder_colors)
            color.apply {
                setBackgroundColor(choices[Random().nextInt(choices.size)])
                setOnClickListener {
                    showColorPickerDialog { color.setBackgroundColor(it) }
                }
            }
            name.apply {
                // Both the IME Done action and a hardware Enter key-down press OK. Returning true
                // consumes the event, and any other key is left to the default handling.
                setOnEditorActionListener { _, actionId, keyEvent ->
                    when {
                        actionId == EditorInfo.IME_ACTION_DONE -> {
                            ok.performClick()
                            true
                        }
                        keyEvent != null
                                && keyEvent.action == KeyEvent.ACTION_DOWN
                                && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER -> {
                            ok.performClick()
                            true
                        }
                        else -> false
                    }
                }
            }
            ok.setOnClickListener {
                // A blank name skips the callback but still dismisses the sheet. The colour is
                // read back from the swatch's background, with black used if that is not a
                // ColorDrawable.
                val name = name.text.toString().trim()
                if (!name.isBlank()) {
                    callback((color.background as? ColorDrawable)?.color ?: Color.BLACK, name)
                }
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        // The keyboard is forced open with the sheet and hidden again when the sheet goes away, by
        // either OK or a cancel.
        dialog.setOnDismissListener { hideKeyboard(currentFocus) }
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    fun showColorPickerDialog(pick: (color: Int) -> Unit) {
        // lateinit lets the adapter's click lambda refer to the dialog before it is assigned.
        // Clicks can only happen after show(), and by then the dialog is set.
        lateinit var dialog: AlertDialog

        val adapter = ColorAdapter(this) {
            pick(it)
            dialog.dismiss()
        }
        val view = layoutInflater.inflate(R.layout.dialog_color_picker, null)
        val rv = view.findViewById<RecyclerView>(R.id.recycler)
        // The colours are laid out five per row.
        rv.layoutManager = GridLayoutManager(this, 5)
        rv.adapter = adapter

        dialog = AlertDialog.Builder(this, R.style.ColorPickerDialog)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .also {
                it.setView(view)
            }
            .apply {
                show()
            }
    }

    private fun showCreateFolderDialogForActionBar() {
        showCreateFolderDialog { color, name ->
            viewModel.createFolder(color, name)
        }
    }

    /**
     * Only the first fragment in the manager is checked. An empty list gives null, which
     * isInstance reports as false.
     */
    private fun isShowingFragment(clazz: KClass<out Fragment>): Boolean {
        return clazz.isInstance(
            supportFragmentManager.fragments.let {
                if (it.size > 0) it[0] else null
            }
        )
    }

    /**
     * These keys are shared between buildIntent and the view model's init, which reads the intent.
     */
    @Suppress("UNUSED")
    companion object {
        val EXTRA_TASK_ID = "task_id"
        val EXTRA_TASK_TITLE = "task_title"
        val EXTRA_TIME = "time"
        val EXTRA_TIMEZONE = "timeZone"
        val EXTRA_PRIORITY = "priority"
        val EXTRA_TAB = "tab"
        val EXTRA_FOLDER_ID = "folder_id"
        val EXTRA_TODAY = "today"
        val EXTRA_REMINDER = "reminder"

        val TAB_NOTE = "note"

        /**
         * isToday is only written for new tasks. It is omitted when it is null, as are the other
         * nullable fields.
         */
        fun buildIntent(
            context: Context,
            task: Task,
            isToday: Boolean? = null
        ): Intent {
            return Intent(context, TaskEditorActivity::class.java).apply {
                // A stored task is identified by its id alone, and return@apply skips all the
                // field extras below. A non-blank note also opens the screen on the note tab.
                task.id?.let {
                    putExtra(EXTRA_TASK_ID, it)
                    if (task.note.isNotBlank()) {
                        putExtra(EXTRA_TAB, TAB_NOTE)
                    }
                    return@apply
                }

                putExtra(EXTRA_TASK_TITLE, task.title)
                task.folderId?.let { putExtra(EXTRA_FOLDER_ID, it) }
                // The priority is passed as its raw value rather than the enum.
                putExtra(EXTRA_PRIORITY, task.priority.value)
                task.time?.let { putExtra(EXTRA_TIME, it) }
                task.timeZone?.let { putExtra(EXTRA_TIMEZONE, it) }
                isToday?.let { putExtra(EXTRA_TODAY, it) }
                task.reminder?.let { putExtra(EXTRA_REMINDER, it) }
            }
        }
    }
}
