/*
 * Turns a paged list of DaysUntil items into row views. PagedListAdapter compares incoming lists
 * with diffCallback: rows count as the same item when their ids match, and as unchanged when the
 * objects are equal. Each bound row forwards taps and archive toggles to the two callbacks
 * supplied by the activity.
 */
package life.dots.ui.daysuntil

import android.arch.paging.PagedListAdapter
import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import life.dots.database.model.DaysUntil
import life.dots.databinding.ItemDaysUntilBinding
import life.dots.extension.localDateOf
import life.dots.util.DateTimeUtils

class DaysUntilAdapter(val context: Context,
                        val showEditor: (DaysUntil) -> Unit,
                        val changeArchived: (DaysUntil, Boolean) -> Unit
) : PagedListAdapter<DaysUntil, DaysUntilAdapter.DaysUntilCardHolder>(diffCallback) {

    val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysUntilCardHolder {
        return DaysUntilCardHolder(ItemDaysUntilBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: DaysUntilCardHolder, position: Int) {
        // getItem returns null for a placeholder position that has not loaded yet, since
        // placeholders are enabled in the view model, so binding is skipped there.
        val daysUntil = getItem(position)
        daysUntil?.let {
            holder.bind(it)
        }
    }

    inner class DaysUntilCardHolder(val binding: ItemDaysUntilBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(daysUntil: DaysUntil) {
            binding.title.text = daysUntil.title
            binding.date.text = DateTimeUtils.date(daysUntil.day.localDateOf())
            binding.daysUntil.text = daysUntil.formattedDate()

            // The listeners capture the bound item, so they are set again on every bind to keep a
            // recycled row from acting on its previous item.
            binding.root.setOnClickListener {
                showEditor.invoke(daysUntil)
            }

            // Detach the listener so that setting the checked state doesn't trigger it
            binding.archive.setOnCheckedChangeListener(null)
            // The switch is inverted, so checked means not archived. An item with archived false
            // shows as checked, and unchecking it calls changeArchived(item, true).
            binding.archive.isChecked = !daysUntil.archived
            binding.archive.setOnCheckedChangeListener { _, isChecked ->
                changeArchived.invoke(daysUntil, !isChecked)
            }

        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DaysUntil>() {
            override fun areItemsTheSame(oldItem: DaysUntil, newItem: DaysUntil): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DaysUntil, newItem: DaysUntil): Boolean =
                    oldItem == newItem
        }
    }

}
