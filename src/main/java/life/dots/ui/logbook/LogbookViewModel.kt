/*
 * Builds the logbook's paged list of dots with their tasks and a folder lookup map for it. The
 * show-all flag and the search text live in two BehaviorSubjects that are combined, and each new
 * pair builds a fresh paged Flowable that is pushed into logs for the screen to observe. Nothing
 * is built until onCreate gives both subjects a value. The one combining subscription is held in
 * disposables and cleared in onCleared.
 */
package life.dots.ui.logbook

import android.app.Application
import android.arch.paging.PagedList
import android.arch.paging.RxPagedListBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap
import life.dots.database.DotsDatabase
import life.dots.database.dao.DotAndTask
import life.dots.database.model.Folder
import life.dots.ui.base.BaseViewModel

class LogbookViewModel(
        application: Application, db: DotsDatabase
) : BaseViewModel(application, db) {

    companion object {
        private const val PAGE_SIZE = 50
    }

    val disposables = CompositeDisposable()

    /**
     * Folders with a null id are left out of the map, and if two folders share an id, the later
     * one in the list wins.
     */
    val folders: Flowable<HashMap<Long, Folder>> = db.folderDao.getAll().map { list ->

        val result = HashMap<Long, Folder>()
        for (folder in list) {
            val id = folder.id ?: continue
            result[id] = folder
        }
        return@map result
    }

    val logs = BehaviorSubject.create<Flowable<PagedList<DotAndTask>>>()
    val showAll = BehaviorSubject.create<Boolean>()
    val searchText = BehaviorSubject.create<String>()

    init {
        val all = showAll
                .toFlowable(BackpressureStrategy.LATEST)

        val search = searchText
                .map { it.trim() }
                .toFlowable(BackpressureStrategy.LATEST)

        // combineLatest waits until both subjects have emitted. The distinct check compares the
        // pair after trimming, so typing "abc " after "abc" builds no new list.
        Flowables.combineLatest(all, search)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    logs.onNext(buildData(it.first, it.second))
                }
                .addTo(disposables)
    }

    /**
     * Gives both subjects their first values, show-all off and an empty search, so the first list
     * gets built.
     */
    fun onCreate() {
        showAll.onNext(false)
        searchText.onNext("")
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun search(queryText: CharSequence) {
        searchText.onNext(queryText.toString())
    }

    /**
     * Each call makes a new data source factory and a new Flowable. Because placeholders are on,
     * the paged list has its full size from the start and holds nulls for items that are not yet
     * loaded.
     */
    fun buildData(showAll: Boolean, searchText: String): Flowable<PagedList<DotAndTask>> {
        val dataSource = db.dotDao.getFilledDotDataSourceFactory(showAll, searchText)
        val pagedListBuilder: RxPagedListBuilder<Int, DotAndTask> = RxPagedListBuilder(dataSource,
                PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(true).build())
        return pagedListBuilder.buildFlowable(BackpressureStrategy.LATEST)
    }

}
