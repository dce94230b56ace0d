/*
 * Drives a RecyclerView whose first row is always the inbox, followed by one row per folder from
 * `items`. Each holder passes user actions to the `Delegate`: picking a color, editing, deleting,
 * dragging and toggling visibility. Only the inbox color is written here, straight into
 * `Settings`. Assigning `items` refreshes the whole list.
 */
package life.dots.ui.foldermanagement

import android.content.Context
import android.content.res.ColorStateList
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import life.dots.R
import life.dots.Settings
import life.dots.database.model.Folder
import life.dots.databinding.ItemFolderManagementBinding

class FolderManagementAdapter(context: Context, val settings: Settings, val delegate: Delegate) : RecyclerView.Adapter<FolderManagementAdapter.FolderHolder>() {

    companion object {
        val TYPE_INBOX  = 1
        val TYPE_FOLDER = 2
    }

    interface Delegate {
        fun showColorPickerDialog(callback: (colorInt: Int) -> Unit)
        fun showDeleteFolderDialog(position: Int, folder: Folder)
        fun showFolderDialog(position: Int, folder: Folder)
        fun startDrag(holder: FolderHolder)
        fun updateFolder(folder: Folder)
    }

    val inflater = LayoutInflater.from(context)

    /**
     * A null list renders only the inbox row, because `getItemCount` falls back to zero folders
     * plus one.
     */
    var items: ArrayList<Folder>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Position 0 maps to TYPE_INBOX, so `onCreateViewHolder` builds an `InboxHolder` only for the
     * first row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0    -> TYPE_INBOX
            else -> TYPE_FOLDER
        }
    }

    // The first row is always the inbox, followed by the folders.
    override fun getItemCount(): Int {
        return (items?.size ?: 0) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
        return if (viewType == TYPE_INBOX) {
            InboxHolder(ItemFolderManagementBinding.inflate(inflater, parent, false))
        } else FolderHolder(ItemFolderManagementBinding.inflate(inflater, parent, false))
    }

    /**
     * `InboxHolder` configures itself once in `init`, so only folder rows are bound here.
     */
    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        if (holder !is InboxHolder) {
            // Folder rows are shifted by the inbox row, so position 3 reads items[2]. `items`
            // cannot be null here, since a null list yields only position 0.
            val folder = items!![position - 1]
            holder.bind(folder)
        }
    }

    /**
     * The inbox row is set up once from `Settings`. Tapping it opens the color picker, and the
     * callback saves the color and retints the handle at once, without a rebind.
     */
    inner class InboxHolder(binding: ItemFolderManagementBinding) : FolderHolder(binding) {
        init {
            with (binding) {
                root.setOnClickListener {
                    delegate.showColorPickerDialog { color ->
                        settings.inboxColor = color
                        binding.handle.imageTintList = ColorStateList.valueOf(color)
                    }
                }
                handle.setImageResource(R.drawable.ic_inbox)
                handle.imageTintList = ColorStateList.valueOf(settings.inboxColor)
                name.setText(R.string.folder_inbox)
                delete.visibility = View.GONE
                visibleSwitch.visibility = View.GONE
            }
        }
    }

    open inner class FolderHolder(val binding: ItemFolderManagementBinding) : RecyclerView.ViewHolder(binding.root), View.OnTouchListener {

        /**
         * Returning false leaves the touch unconsumed, while `ACTION_DOWN` on the handle starts
         * the drag immediately.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                delegate.startDrag(this)
            }
            return false
        }

        fun bind(folder: Folder) {
            // This position is captured at bind time and used by the delete listener, while the
            // click and switch listeners read `adapterPosition` when they fire.
            val position = adapterPosition
            with (binding) {
                name.text = folder.name

                // Detaching the old listener first stops a recycled holder's previous callback
                // from firing, and archiving the old folder, when `isChecked` is set below.
                visibleSwitch.setOnCheckedChangeListener(null)
                handle.imageTintList = ColorStateList.valueOf(folder.color)
                name.text = folder.name
                // The switch shows visibility, so checked means not archived.
                visibleSwitch.isChecked = !folder.archived

                handle.setOnTouchListener(this@FolderHolder)
                root.setOnClickListener { delegate.showFolderDialog(adapterPosition, folder) }
                delete.setOnClickListener { delegate.showDeleteFolderDialog(position, folder) }
                // A toggle flips `archived`, persists the folder through the delegate and rebinds
                // this row.
                visibleSwitch.setOnCheckedChangeListener { _, isChecked ->
                    folder.archived = !isChecked
                    delegate.updateFolder(folder)
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }
}
