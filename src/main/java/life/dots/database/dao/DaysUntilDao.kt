/*
 * Room data-access object for DaysUntil rows; Room generates each method's body from its
 * annotation or SQL. Inserts use REPLACE, so inserting a row whose primary key already exists
 * overwrites that row. Reads come back as RxJava Maybe or Flowable streams, or as a paging
 * DataSource.Factory, ordered by day. Archiving flips a flag instead of deleting: getList hides
 * archived rows, while the paging factory and the getAll range include them.
 */
package life.dots.database.dao

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import io.reactivex.Flowable
import io.reactivex.Maybe

import life.dots.database.model.DaysUntil

@Dao
abstract class DaysUntilDao {
    @Insert(onConflict = REPLACE)
    abstract fun insert(entity: DaysUntil): Long

    @Insert(onConflict = REPLACE)
    abstract fun insert(vararg entity: DaysUntil): List<Long>

    @Update
    abstract fun update(entity: DaysUntil)

    @Update
    abstract fun update(vararg entity: DaysUntil)

    @Delete
    abstract fun delete(entity: DaysUntil)

    @Delete
    abstract fun delete(vararg entity: DaysUntil)

    /**
     * Sets the flag on every listed id in one statement; ids that match no row change nothing.
     */
    @Query("UPDATE DaysUntil SET archived = :archived WHERE id IN (:id)")
    abstract fun archive(archived: Boolean, vararg id: Long)

    @Query("SELECT * FROM DaysUntil WHERE id=:id")
    abstract fun get(id: Long): Maybe<DaysUntil>

    @Query("SELECT * FROM DaysUntil WHERE archived=0 ORDER BY day ASC")
    abstract fun getList(): Flowable<List<DaysUntil>>

    @Query("SELECT * FROM DaysUntil ORDER BY day ASC")
    abstract fun getDaysUntilDataSourceFactory(): DataSource.Factory<Int, DaysUntil>

    /**
     * Both bounds are inclusive, so start 10 and end 12 return days 10, 11 and 12, archived rows
     * included.
     */
    @Query("SELECT * FROM DaysUntil WHERE day >= :start AND day <= :end ORDER BY day ASC")
    abstract fun getAll(start: Int, end: Int): Flowable<List<DaysUntil>>
}
