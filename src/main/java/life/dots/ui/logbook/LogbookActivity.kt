/*
 * Shows the logbook as a paged list. onCreate sets up the binding, the toolbar and the view model,
 * and those must exist before onStart and the menu read them. Each logs emission is paired on the
 * io scheduler with the first folder map. On the main thread it then gets a fresh adapter, which
 * is attached to the recycler and fed the emission's pages. The options menu sends search text and
 * the show-all switch state to the view model. Start-time subscriptions are kept in
 * disposablesOnStop and menu ones in disposablesOnDestroy.
 */
package life.dots.ui.logbook

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.support.v7.widget.SwitchCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import life.dots.R
import life.dots.databinding.ActivityLogbookBinding
import life.dots.ui.base.BaseActivity
import life.dots.util.EmptyAdapterDataObserver
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LogbookActivity : BaseActivity<ActivityLogbookBinding>() {


    lateinit var viewModel: LogbookViewModel
    /**
     * Replaced on every logs emission in onStart; the observers read this property, not a captured
     * instance, so itemCount is taken from whichever adapter is current.
     */
    lateinit var adapter: LogbookAdapter
    /**
     * Inner subscription to the newest paged list, kept so the next emission can pull it out of
     * disposablesOnStop before subscribing again.
     */
    private var disposableItems: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* --- DATABINDING --- */

        setBinding(R.layout.activity_logbook)

        /* --- TOOLBAR --- */

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        /* --- ViewModel --- */

        viewModel = getViewModel(LogbookViewModel::class)

        /* --- SETUP RECYCLER VIEW --- */

        val context = this
        adapter = LogbookAdapter(context)

        // Only onChanged is overridden here: zero items shows the empty placeholder, any other
        // count hides it.
        adapter.registerAdapterDataObserver(object : EmptyAdapterDataObserver() {
            override fun onChanged() {
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })


        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = lm

        // Called after the adapter and layout manager exist, so view model work started here finds
        // the list set up.
        viewModel.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * folders.blockingFirst() waits on the io scheduler, so the main thread is not held while the
     * folder map loads; each logs emission is paired with whatever folders first yields at that
     * moment.
     */
    override fun onStart() {
        super.onStart()

        /* --- VIEWMODEL: Logs --- */

        viewModel.logs
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { Pair(it, viewModel.folders.blockingFirst()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (pagedList, folderMap) ->
                    adapter = LogbookAdapter(this)
                    // Set before the observer and recycler are attached, so the
                    // notifyDataSetChanged in the setter reaches no rows yet.
                    adapter.folderMap = folderMap

                    adapter.registerAdapterDataObserver(object : EmptyAdapterDataObserver() {
                        override fun onChanged() {
                            binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                        }
                    })
                    // The new adapter starts empty, so the recycler shows nothing until its first
                    // submitList below.
                    binding.recycler.adapter = adapter

                    // Each PagedList emitted here is diffed against the previous one through the
                    // adapter's diffCallback, so only changed rows rebind. The stream of an earlier
                    // emission ends first, so only the newest one fills the adapter.
                    disposableItems?.let { disposablesOnStop.remove(it) }
                    disposableItems = pagedList
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { list -> adapter.submitList(list) }

                    // Also tracked in disposablesOnStop so it goes with the outer subscription
                    // when that bag is cleared.
                    disposableItems?.addTo(disposablesOnStop)

                }.addTo(disposablesOnStop)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logbook, menu)

        /* --- SEARCH --- */

        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                // Setting an empty query with submit true makes queryTextChanges emit "", so
                // viewModel.search runs with an empty query.
                searchView.setQuery("", true)
                return true
            }
        })

        // throttleLast passes on only the last text in each 150 ms window: "a", "ab" and "abc"
        // typed within 100 ms send just "abc". It emits off the main thread, hence the observeOn.
        RxSearchView.queryTextChanges(searchView)
                .throttleLast(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query -> viewModel.search(query) }
                .addTo(disposablesOnDestroy)

        /* --- SHOW ALL / TICKED --- */

        val showAll = menu.findItem(R.id.action_show_all)
        val switchView = showAll.actionView.findViewById<SwitchCompat>(R.id.switch_view)

        // checkedChanges also emits the switch's current state on subscription, so showAll gets a
        // value as soon as the menu is built.
        RxCompoundButton.checkedChanges(switchView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { checked ->
                    viewModel.showAll.onNext(checked)
                }
                .addTo(disposablesOnDestroy)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsMenuClosed(menu: Menu?) {
        Timber.i("search menuClosed")
        super.onOptionsMenuClosed(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up arrow closes the screen; the item still goes on to the superclass
        // handler.
        if (item!!.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

}
