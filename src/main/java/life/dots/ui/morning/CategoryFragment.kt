/*
 * Shows the blocks of one morning category in a vertical list. The category is chosen by the
 * position argument from the shared MorningViewModel's categoryData.
 */
package life.dots.ui.morning

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import life.dots.R
import life.dots.databinding.FragmentMorningCategoryBinding
import life.dots.ui.base.BaseFragment

class CategoryFragment : BaseFragment<FragmentMorningCategoryBinding>() {

    init {
        // Set in init, so the layout id is in place before any lifecycle callback of the base
        // fragment runs.
        layoutId = R.layout.fragment_morning_category
    }

    lateinit var viewModel: MorningViewModel
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: BlockInCategoryAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        viewModel = getViewModel(MorningViewModel::class)
        adapter = BlockInCategoryAdapter(view.context,viewModel)

        // Null when there are no arguments, and -1 when the position key is missing; both cases
        // leave the list without an adapter.
        val position = arguments?.getInt("position", -1)

        if (position != null && position >= 0) {
            val data = viewModel.categoryData.value
            // An out-of-range position still attaches the adapter, but with null items it shows
            // nothing. categoryData is read once here and is not observed for later changes.
            if (position < data.size) {
                adapter.items = data[position].blocks
                adapter.notifyDataSetChanged()
            }
            binding.recycler.adapter = adapter
        }
    }
}
