/*
 * Holds the paged stream of DaysUntil items and writes archive changes. The Flowable is built once
 * in init from the DAO's data source factory. Archive updates run on DatabaseExecutor rather than
 * on the calling thread.
 */
package life.dots.ui.daysuntil

import android.app.Application
import android.arch.paging.PagedList
import android.arch.paging.RxPagedListBuilder

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.DaysUntil
import life.dots.ui.base.BaseViewModel

class DaysUntilViewModel(application: Application, db: DotsDatabase) : BaseViewModel(application, db) {

    val daysUntilItems: Flowable<PagedList<DaysUntil>>

    companion object {
        private const val PAGE_SIZE = 50
    }

    init {

        // Uses pages of 50 rows with placeholders, so the list reports its full size and unloaded
        // positions come back as null.
        val builder = RxPagedListBuilder(
                db.daysUntilDao.getDaysUntilDataSourceFactory(),
                PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(true).build()
        )
        // LATEST keeps only the newest list when the subscriber lags behind database changes.
        daysUntilItems = builder.buildFlowable(BackpressureStrategy.LATEST)

    }

    fun changeArchived(daysUntil: DaysUntil, archived: Boolean) {
        DatabaseExecutor.execute {
            // The item must already have an id, because !! throws otherwise, on the executor
            // thread.
            db.daysUntilDao.archive(archived, daysUntil.id!!)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
