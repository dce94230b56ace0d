/*
 * Shows folders with optional fixed rows around them, in the order All, Today, Inbox, then the
 * folders from items, with New folder last. Each fixed row is switched by a use flag, and
 * getItemCount adds one row for each flag that is on. getItemViewType and onBindViewHolder both
 * find the folder index by subtracting the leading rows that are enabled, so the flags and items
 * must stay the same between those calls. Every row inflates the same layout, and clicks go to the
 * optional listener.
 */
package life.dots.ui.main

import android.content.Context
import android.content.res.ColorStateList
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlinx.android.synthetic.main.item_folder.view.*
import life.dots.App
import life.dots.R
import life.dots.Settings
import life.dots.database.model.Folder
import life.dots.extension.localDateOf
import life.dots.util.DateTimeUtils

class FolderAdapter(
        val context: Context,
        val settings: Settings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TODAY = 1000
        const val TYPE_ALL = 2000
        const val TYPE_FOLDER = 3000
        const val TYPE_INBOX = 4000
        const val TYPE_NEW = 5000
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Setting this redraws the whole list. A null value counts as no folders, and the fixed rows
     * still show.
     */
    var items: List<Folder>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: OnFolderClickListener? = null

    /**
     * These flags are read on every count and type lookup, but setting them does not refresh the
     * list by itself.
     */
    var useToday = true
    var useAllType = true
    var useInbox = true
    var useNewFolder = true

    /**
     * For example, with all four flags on and three folders the count is 7: position 0 is All, 1
     * is Today, 2 is Inbox, 3 to 5 are folders and 6 is New.
     */
    override fun getItemViewType(position: Int): Int {

        var pos = position
        // The New row is checked first because it is always last, whatever the other flags are.
        if (useNewFolder && pos == itemCount - 1) {
            return TYPE_NEW
        }

        if (useAllType) {
            if (pos == 0) {
                return TYPE_ALL
            }

            pos--
        }

        if (useToday) {
            if (pos == 0) {
                return TYPE_TODAY
            }

            pos--
        }

        if (useInbox && pos == 0) {
            return TYPE_INBOX
        }

        return TYPE_FOLDER
    }

    override fun getItemCount(): Int {

        var count = items?.size ?: 0

        if (useToday) {
            count++
        }

        if (useAllType) {
            count++
        }

        if (useInbox) {
            count++
        }

        if (useNewFolder) {
            count++
        }

        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_folder, parent, false)
        val holder = when (viewType) {
            TYPE_TODAY -> TodayHolder(view)
            TYPE_ALL -> AllHolder(view)
            TYPE_FOLDER -> FolderHolder(view)
            TYPE_INBOX -> InboxHolder(view)
            TYPE_NEW -> NewFolderHolder(view)
            else -> throw IllegalStateException("Invalid type : " + viewType)
        }

        return holder
    }

    /**
     * For folder rows, each enabled leading row is subtracted. With all flags on, position 3 maps
     * to items[0]. Folder rows only appear when items has entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is TodayHolder -> holder.bind()
            is InboxHolder -> holder.bind()
            is NewFolderHolder -> holder.bind()
            is AllHolder -> holder.bind()
            is FolderHolder -> {

                var pos = position

                if (useAllType) {
                    pos--
                }

                if (useToday) {
                    pos--
                }

                if (useInbox) {
                    pos--
                }

                val folder = items!![pos]
                holder.bind(folder)
            }
        }
    }

    /**
     * Tints the icon with the folder's own color, and a click passes that folder to the listener.
     */
    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon = itemView.findViewById<ImageView>(R.id.icon)

        fun bind(folder: Folder) {

            icon.imageTintList = ColorStateList.valueOf(folder.color)

            itemView.folder.text = folder.name
            itemView.setOnClickListener { listener?.onFolderClicked(folder) }
        }
    }

    /**
     * The subtitle is made visible only here. Recycled views stay within their own view type, so
     * other row types never get this visible subtitle.
     */
    inner class TodayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            itemView.icon.setImageResource(R.drawable.ic_calendar)

            // The day is read from the App's settings, not from this adapter's settings field.
            val today = App.get().settings.day.localDateOf()
            itemView.folder.text = context.getString(R.string.to_do_today)

            itemView.subtitle.visibility = View.VISIBLE
            itemView.subtitle.text = DateTimeUtils.date(today)

            itemView.setOnClickListener { listener?.onTodayClicked() }
        }
    }

    /**
     * Uses the Inbox color from settings, and a click sends Folder.INBOX through the same callback
     * that folder rows use.
     */
    inner class InboxHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon = itemView.findViewById<ImageView>(R.id.icon)

        fun bind() {
            icon.setImageResource(R.drawable.ic_inbox)
            icon.imageTintList = ColorStateList.valueOf(settings.inboxColor)

            itemView.folder.text = itemView.context.getString(R.string.folder_inbox)
            itemView.setOnClickListener { listener?.onFolderClicked(Folder.INBOX) }
        }
    }

    inner class NewFolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.icon.setImageResource(R.drawable.ic_create_new_folder)
            itemView.folder.text = itemView.context.getString(R.string.folder_create_new_folder)
            itemView.setOnClickListener { listener?.onNewFolderClicked() }
        }
    }

    inner class AllHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.icon.setImageResource(R.drawable.ic_folders)
            itemView.folder.text = itemView.context.getString(R.string.folder_all)
            itemView.setOnClickListener { listener?.onAllClicked() }
        }
    }

    /**
     * The host implements this interface to handle a click on each kind of row.
     */
    interface OnFolderClickListener {

        fun onTodayClicked()
        fun onFolderClicked(folder: Folder)
        fun onAllClicked()
        fun onNewFolderClicked()
    }
}
