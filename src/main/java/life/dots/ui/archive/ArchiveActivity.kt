/*
 * Shows the archived tasks in a paged list, tags each row with its folder, and lets the user
 * restore a task with a long press. onCreate sets up the binding, the toolbar, the adapter and the
 * empty view, and passes the view model's unarchive to the adapter. onStart subscribes to folders
 * and archived tasks on the main thread and adds both subscriptions to disposablesOnStop. The two
 * streams arrive independently, so rows bound before folders load show no folder chip until the
 * folder emission rebinds them.
 */
package life.dots.ui.archive

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import life.dots.R
import life.dots.database.model.Folder
import life.dots.databinding.ActivityArchiveBinding
import life.dots.ui.base.BaseActivity
import life.dots.ui.widget.DividerDecoration
import life.dots.util.EmptyAdapterDataObserver

class ArchiveActivity : BaseActivity<ActivityArchiveBinding>() {
    lateinit var viewModel: ArchiveViewModel
    lateinit var adapter: ArchiveAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_archive)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = getViewModel(ArchiveViewModel::class)

        adapter = ArchiveAdapter(this)
        // EmptyAdapterDataObserver routes every range change to onChanged. The empty view shows
        // only when the adapter holds no rows.
        adapter.registerAdapterDataObserver(object : EmptyAdapterDataObserver() {
            override fun onChanged() {
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })
        // The dialog's OK button invokes this bound reference, so the database write happens in
        // the view model.
        adapter.unarchive = viewModel::unarchive
        binding.recycler.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.addItemDecoration(DividerDecoration(this, layoutManager.orientation))
    }

    override fun onStart() {
        super.onStart()
        viewModel.folders
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Builds a new map keyed by folder id on every emission. A folder with a null id
                // throws here, and a repeated id keeps the last folder.
                adapter.folderMap = hashMapOf<Long, Folder>().also { map ->
                    it.forEach { folder -> map[folder.id!!] = folder }
                }
                // Every row is rebound because any visible folder chip may have changed.
                // submitList would not notice this, since the tasks themselves are unchanged.
                adapter.notifyDataSetChanged()
            }
            .addTo(disposablesOnStop)

        viewModel.archivedTasks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.submitList(it) }
            .addTo(disposablesOnStop)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes the activity, then still returns whatever the superclass returns.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
