/*
 * Loads the folders once into a `BehaviorSubject` and lets the UI reorder them in memory. Edits
 * and deletions are written on `DatabaseExecutor`. Reordering touches only the in-memory list
 * until `syncChanges` compares it with the stored rows and writes back the ones that differ.
 */
package life.dots.ui.foldermanagement

import android.app.Application

import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

import java.util.Collections

import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.ui.base.BaseViewModel

class FolderManagementViewModel(application: Application, db: DotsDatabase) : BaseViewModel(application, db) {

    var folders = BehaviorSubject.create<ArrayList<Folder>>()

    fun updateFolder(folder: Folder) {
        DatabaseExecutor.execute { db.folderDao.update(folder) }
    }

    /**
     * With `keepTasks` and a non-null id, the folder's tasks are cleared of it before the folder
     * row is deleted. A null id skips that step.
     */
    fun deleteFolder(folder: Folder, keepTasks: Boolean) {
        DatabaseExecutor.execute {
            val id = folder.id
            if (keepTasks && id != null) db.taskDao.clearFolder(id)
            db.folderDao.delete(folder)
        }
    }

    /**
     * Swaps both list slots and `displayOrder`. Folders at 0 (order 5) and 1 (order 7) end up at 0
     * (order 5) and 1 (order 7) with their identities exchanged. Nothing is written until
     * `syncChanges`.
     */
    fun swapPosition(fromPosition: Int, toPosition: Int) {
        val value = folders.value
        val fromFolder = value[fromPosition]
        val toFolder = value[toPosition]
        val displayOrderOrigin = toFolder.displayOrder
        toFolder.displayOrder = fromFolder.displayOrder
        fromFolder.displayOrder = displayOrderOrigin
        Collections.swap(value, fromPosition, toPosition)
    }

    fun syncChanges() {
        DatabaseExecutor.execute {
            // Nothing to sync if the initial load has not arrived yet.
            if (!folders.hasValue()) return@execute
            val changedFolder = folders.value
            val remoteFolders = db.folderDao.getAll().blockingFirst()
            val foldersToUpdate = ArrayList<Folder>()
            // Keys the stored folders by id, so every stored folder needs a non-null id.
            val mapId = Flowable.fromIterable(remoteFolders).toMap { it.id!! }.blockingGet()
            for (folder in changedFolder) {
                val remoteFolder = mapId[folder.id]
                // Only folders that exist in the database and differ by equality are written.
                // Folders missing from the database are skipped.
                if (remoteFolder != null && remoteFolder != folder) foldersToUpdate.add(folder)
            }
            if (foldersToUpdate.size > 0) db.folderDao.update(*foldersToUpdate.toTypedArray())
        }
    }

    init {
        // `take(1)` makes this a one-time snapshot, so later database changes do not refresh
        // `folders`. The copy into an `ArrayList` is what `swapPosition` mutates.
        db.folderDao.getAll().take(1).subscribe { folders.onNext(ArrayList(it)) }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
