/*
 * Hosts the folder list screen: the view model's folder stream fills a FolderManagementAdapter,
 * and the activity serves as that adapter's delegate, opening bottom sheets and alert dialogs to
 * edit, recolor and delete folders and starting drags. Edits and deletions are applied to the
 * adapter's rows at once and then passed to the view model. Drag reordering goes through an
 * ItemTouchHelper that swaps entries in the view model, and syncChanges is called whenever the
 * activity stops. Row 0 is the inbox, so a folder's row position is always one past its list
 * index.
 */
package life.dots.ui.foldermanagement

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.Html
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import life.dots.R
import life.dots.Settings
import life.dots.database.model.Folder
import life.dots.databinding.ActivityFolderManagementBinding
import life.dots.databinding.DialogFolderEditorBinding
import life.dots.ui.base.BaseActivity
import life.dots.util.EmptyAdapterDataObserver
import life.dots.util.hideKeyboard

import timber.log.Timber

class FolderManagementActivity : BaseActivity<ActivityFolderManagementBinding>(), FolderManagementAdapter.Delegate {

    lateinit var adapter: FolderManagementAdapter
    lateinit var viewModel: FolderManagementViewModel
    @Inject lateinit var settings: Settings
    /**
     * Built in onCreate, so startDrag only works once onCreate has run.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_folder_management)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = getViewModel(FolderManagementViewModel::class)

        // Only up and down drags are allowed; the swipe flags are 0, so onSwiped is never reached.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?): Boolean {
                val from: Int = viewHolder!!.adapterPosition
                val to: Int = target!!.adapterPosition
                // Row 0 is the inbox, so a folder row is one past its index in the view model's
                // list, and nothing moves onto the inbox row. The view model is reordered first so
                // the list it holds matches the row moved on screen.
                if (to == 0) return false
                // For example, dragging row 3 onto row 2 swaps view-model indexes 2 and 1.
                viewModel.swapPosition(from - 1, to - 1)
                adapter.notifyItemMoved(from, to)
                return true
            }

            // A long press starts no drag; a drag begins only when startDrag is called.
            override fun isLongPressDragEnabled(): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
                // disabled
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.recycler)

        adapter = FolderManagementAdapter(this, settings, this)

        adapter.registerAdapterDataObserver(object: EmptyAdapterDataObserver() {
            override fun onChanged() {
                // A count of 0 or 1 means no folder rows besides the inbox, so the empty view is
                // shown.
                binding.empty.visibility = if (adapter.itemCount <= 1) View.VISIBLE else View.GONE
            }
        })

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        viewModel
                .folders
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // Each emission replaces the adapter's whole item list; the subscription is
                    // added to disposablesOnDestroy so it ends with the activity.
                    adapter.items = it
                }).addTo(disposablesOnDestroy)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The passed Folder is changed in place, and the swatch's background holds the pending color
     * until OK is pressed.
     */
    override fun showFolderDialog(position: Int, folder: Folder) {
        val dialog = BottomSheetDialog(this)
        val binding = DialogFolderEditorBinding.inflate(layoutInflater)

        binding.folderTitle.visibility = View.GONE
        binding.color.setBackgroundColor(folder.color)
        binding.name.setText(folder.name)
        // Both the keyboard's Done action and a hardware Enter key-down act as a press on OK.
        binding.name.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.ok.performClick()
                return@setOnEditorActionListener true
            }
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.ok.performClick()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        // A picked color only repaints the swatch; the folder itself changes only when OK is
        // pressed.
        binding.color.setOnClickListener { showColorPickerDialog { binding.color.setBackgroundColor(it) } }
        binding.ok.setOnClickListener {
            // A name that is blank after trimming leaves the folder unchanged, but the dialog
            // still closes.
            val name = binding.name.text.toString().trim()
            if (!name.isBlank()) {
                folder.name = name
                // The color is read back from the swatch's background, and black is stored if that
                // background is not a ColorDrawable.
                folder.color = (binding.color.background as? ColorDrawable)?.color ?: Color.BLACK
                // The row is refreshed before the view model is told, so the new name and color
                // show at once.
                adapter.notifyItemChanged(position)
                viewModel.updateFolder(folder)
            }
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        dialog.setOnDismissListener {
            hideKeyboard(currentFocus)
        }
        // Asks for the soft keyboard to open with the sheet so the name can be typed right away.
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }


    /**
     * Shows the folder_colors swatches in a five-column grid; a tap passes the color to callback,
     * logs it and closes the dialog, while Cancel closes it without calling callback.
     */
    override fun showColorPickerDialog(callback: (color: Int) -> Unit) {
        val dialog = AlertDialog.Builder(this, R.style.ColorPickerDialog)
                .setNegativeButton(android.R.string.cancel, null)
                .create()

        val colorAdapter = ColorAdapter(this) {
            callback(it)
            Timber.i("color $it")
            dialog.dismiss()
        }

        val view = layoutInflater.inflate(R.layout.dialog_color_picker, null)
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = GridLayoutManager(this@FolderManagementActivity, 5)
            adapter = colorAdapter
        }

        dialog.setView(view)
        dialog.show()
    }

    /**
     * Offers two choices, each leading to a confirmation: delete only the folder (keepTasks true)
     * or the folder with its tasks (keepTasks false).
     */
    override fun showDeleteFolderDialog(position: Int, folder: Folder) {
        val dialog = BottomSheetDialog(this)

        dialog.setContentView(R.layout.dialog_delete_folder)

        // The buttons are looked up after setContentView, and the safe calls skip any button the
        // layout lacks.
        val deleteFolder: Button? = dialog.findViewById(R.id.delete_folder)
        // Html.fromHtml renders the markup in the string resource after the folder name has been
        // substituted in.
        deleteFolder?.text = Html.fromHtml(getString(R.string.dialog_delete_folder_message, folder.name))
        deleteFolder?.setOnClickListener {
            showDeleteConfirmDialog(folder, true)
            dialog.dismiss()
        }

        val deleteFolderAndTasks: Button? = dialog.findViewById(R.id.delete_folder_and_tasks)
        deleteFolderAndTasks?.text = Html.fromHtml(getString(R.string.dialog_delete_folder_and_tasks_message, folder.name))
        deleteFolderAndTasks?.setOnClickListener {
            showDeleteConfirmDialog(folder, false)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showDeleteConfirmDialog(folder: Folder, keepTasks: Boolean) {
        // The message is chosen to match the option picked in showDeleteFolderDialog.
        val msgId = if (keepTasks) R.string.dialog_delete_folder_confirm_message else R.string.dialog_delete_folder_and_tasks_confirm_message
        val text = Html.fromHtml(getString(msgId, folder.name))
        AlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(text)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val index = adapter.items?.indexOf(folder)
                    // The row is removed locally at once rather than waiting for the view model's
                    // list to update; a folder no longer in the list removes no row.
                    index?.takeIf { it >= 0 }?.let {
                        adapter.items?.remove(folder)
                        // the adapter's positions are offset by one from the item list
                        adapter.notifyItemRemoved(it + 1)
                    }
                    // The view model is told to delete even when the folder was not found in the
                    // adapter's list.
                    viewModel.deleteFolder(folder, keepTasks)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    override fun startDrag(holder: FolderManagementAdapter.FolderHolder) {
        itemTouchHelper.startDrag(holder)
    }

    /**
     * Lets the adapter send a folder change straight to the view model without a dialog.
     */
    override fun updateFolder(folder: Folder) {
        viewModel.updateFolder(folder)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up finishes the activity, and the event is still passed on to the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Runs before super.onStop each time the screen stops, including when it finishes through
        // Up.
        viewModel.syncChanges()
        super.onStop()
    }
}
