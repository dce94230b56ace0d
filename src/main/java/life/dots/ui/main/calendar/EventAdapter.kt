/*
 * Shows a list of blocks as rows in a RecyclerView, one row per block, with each row showing only
 * the block title. A null list is treated as empty, so the adapter reports no rows and never
 * binds.
 */
package life.dots.ui.main.calendar

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import life.dots.databinding.ItemDialogEventBinding
import life.dots.model.Block

class EventAdapter(context: Context, private val blocks: ArrayList<Block>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is not called and never reaches the
        // non-null assertion on the list.
        return blocks?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDialogEventBinding.inflate(inflater, parent, false)
        return EventHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EventHolder).bind(blocks!![position])
    }

    inner class EventHolder(val binding: ItemDialogEventBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(block: Block) {
            // The icon is hidden on every bind, so a reused row never shows one.
            binding.icon.visibility = View.GONE
            binding.title.text = block.title
        }
    }
}
