/*
 * Room DAO for Folder rows: REPLACE inserts, updates, deletes, and RxJava reads ordered by
 * displayOrder. The insert(color, name) helper places the new folder after the current highest
 * displayOrder. That means it calls getMaxDisplayOrder before inserting and returns the folder
 * with its new row id.
 */
package life.dots.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import io.reactivex.Flowable
import io.reactivex.Maybe

import life.dots.database.model.Folder

@Dao
abstract class FolderDao {
    @Insert(onConflict = REPLACE)
    abstract fun insert(entity: Folder): Long

    @Insert(onConflict = REPLACE)
    abstract fun insert(vararg entity: Folder): List<Long>

    /**
     * If the current maximum is 4, the new folder gets displayOrder 5.
     */
    fun insert(color: Int, name: String): Folder {
        val folder = Folder()
        folder.color = color
        folder.name = name
        folder.displayOrder = getMaxDisplayOrder() + 1
        folder.id = insert(folder)
        return folder
    }

    @Update
    abstract fun update(entity: Folder)

    @Update
    abstract fun update(vararg entity: Folder)

    @Delete
    abstract fun delete(entity: Folder)

    @Delete
    abstract fun delete(vararg entity: Folder)

    @Query("SELECT * FROM Folder WHERE id=:id")
    abstract fun get(id: Long): Maybe<Folder>

    @Query("SELECT * FROM Folder WHERE archived=0 ORDER BY displayOrder ASC")
    abstract fun getList(): Flowable<List<Folder>>

    @Query("SELECT * FROM Folder ORDER BY displayOrder ASC")
    abstract fun getAll(): Flowable<List<Folder>>

    /**
     * The maximum also counts archived folders, so a new folder always sorts after them.
     */
    @Query("SELECT MAX(displayOrder) FROM Folder")
    abstract fun getMaxDisplayOrder(): Int
}
