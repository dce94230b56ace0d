/*
 * Lists DaysUntil items in a RecyclerView and routes user actions out of it. Each paged list the
 * view model emits is observed on the main thread and handed to the adapter. A row tap opens
 * DaysUntilEditorActivity with that item's id, and the add button opens it with no extra. Archive
 * toggles go back to the view model.
 */
package life.dots.ui.daysuntil

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import life.dots.R
import life.dots.database.model.DaysUntil
import life.dots.databinding.ActivityDaysUntilBinding
import life.dots.ui.base.BaseActivity
import life.dots.ui.daysuntileditor.DaysUntilEditorActivity
import life.dots.util.EmptyAdapterDataObserver

class DaysUntilActivity : BaseActivity<ActivityDaysUntilBinding>() {

    lateinit var viewModel: DaysUntilViewModel
    lateinit var adapter: DaysUntilAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_days_until)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = getViewModel(DaysUntilViewModel::class)

        // The first lambda handles a row tap by opening the editor for that item. The second
        // passes archive toggles straight to the view model, which does the database write on
        // DatabaseExecutor.
        adapter = DaysUntilAdapter(this, {
            val intent = Intent(this, DaysUntilEditorActivity::class.java)
            intent.putExtra(DaysUntilEditorActivity.EXTRA_ID, it.id)
            startActivity(intent)
        }, { daysUntil: DaysUntil, archived: Boolean ->
            viewModel.changeArchived(daysUntil, archived)
        })

        adapter.registerAdapterDataObserver(object : EmptyAdapterDataObserver() {
            override fun onChanged() {
                // Shows the empty view only when the adapter holds zero items after a change
                // notification.
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // observeOn is needed because adapter and view updates must run on the main thread. Adding
        // the subscription to disposablesOnDestroy ties it to the activity's lifetime.
        viewModel.daysUntilItems
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { s -> adapter.submitList(s) })
                .addTo(disposablesOnDestroy)

        binding.add.setOnClickListener { showAddDaysUntilCardDialog() }
    }

    private fun showAddDaysUntilCardDialog() {
        startActivity(Intent(this, DaysUntilEditorActivity::class.java))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, and the item is still passed to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
