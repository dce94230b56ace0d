/*
 * Exposes the folder list and the archived tasks as Flowables, and restores an archived task.
 * Tasks load in pages of 30 with placeholders. LATEST keeps only the newest list when the
 * subscriber lags. unarchive runs complete(false, id) on DatabaseExecutor, off the caller's
 * thread; a null task id throws there.
 */
package life.dots.ui.archive

import android.app.Application
import android.arch.paging.PagedList
import android.arch.paging.RxPagedListBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.base.BaseViewModel

class ArchiveViewModel(application: Application, db: DotsDatabase) :
        BaseViewModel(application, db) {

    companion object {
        private const val PAGE_SIZE = 30
    }

    val folders: Flowable<List<Folder>> = db.folderDao.getList()

    val archivedTasks: Flowable<PagedList<Task>> =
            RxPagedListBuilder(
                    db.taskDao.getArchivedTaskSourceFactory(),
                    PagedList.Config.Builder()
                            .setPageSize(PAGE_SIZE)
                            .setEnablePlaceholders(true)
                            .build()
            )
                    .buildFlowable(BackpressureStrategy.LATEST)

    fun unarchive(task: Task) {
        DatabaseExecutor.execute {
            db.taskDao.complete(false, task.id!!)
        }
    }
}
