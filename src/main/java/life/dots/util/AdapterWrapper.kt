/*
 * Adapts a RecyclerView adapter to the BaseAdapter contract by forwarding ids, view types, the
 * stable-id flag and the item count. getView keeps each RecyclerView.ViewHolder in its item view's
 * tag, so a recycled convertView can give its holder back instead of being inflated again.
 */
package life.dots.util

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class AdapterWrapper(val adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>) : BaseAdapter() {
    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position)
    }

    override fun hasStableIds(): Boolean {
        return adapter.hasStableIds()
    }

    override fun getCount(): Int {
        return adapter.itemCount
    }

    override fun getItem(position: Int) {
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view of another view type gets a new holder of the right type.
        val holder = if (convertView == null || (convertView.tag as RecyclerView.ViewHolder).itemViewType != getItemViewType(position)) {
            adapter.createViewHolder(parent, getItemViewType(position))
        } else {
            convertView.tag as RecyclerView.ViewHolder
        }
        // Storing the holder in the tag is what lets a later getView call recover it from
        // convertView; the cast in the check above relies on every view passed back having been
        // tagged here.
        holder.itemView.tag = holder
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }
}
