/*
 * Room DAO for Task rows. Besides REPLACE inserts and bulk updates by id, it serves three kinds of
 * reads: active tasks by folder or inbox, tasks due within a time window, and tasks paired with
 * their last status-1 Dot day. Window reads take both UTC and local bounds: a task with no
 * timeZone is compared against the UTC pair, and one with a timeZone against the local pair.
 * getList with bounds merges the one-off and recurring results into a single stream.
 */
package life.dots.database.dao

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.TypeConverters
import android.arch.persistence.room.Update

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.rxkotlin.combineLatest

import life.dots.database.converter.PriorityConverter
import life.dots.database.model.Task
import life.dots.database.model.Task.Priority

@Dao
abstract class TaskDao {
    @Insert(onConflict = REPLACE)
    abstract fun insert(entity: Task): Long

    @Insert(onConflict = REPLACE)
    abstract fun insert(vararg entity: Task): List<Long>

    @Update
    abstract fun update(entity: Task)

    @Update
    abstract fun update(vararg entity: Task)

    @Delete
    abstract fun delete(entity: Task)

    @Delete
    abstract fun delete(vararg entity: Task)

    @Query("DELETE FROM Task WHERE id IN (:id)")
    abstract fun delete(vararg id: Long)

    /**
     * This sets the archived flag; passing closed false restores the tasks.
     */
    @Query("UPDATE Task SET archived = :closed WHERE id IN (:id)")
    abstract fun complete(closed: Boolean, vararg id: Long)

    /**
     * STRFTIME('%s', 'now') gives the current time in Unix seconds.
     */
    @Query("UPDATE Task SET updatedAt = STRFTIME('%s', 'now') WHERE id IN (:id)")
    abstract fun touch(vararg id: Long)

    @Query("UPDATE Task SET priority=:priority WHERE id IN (:id)")
    @TypeConverters(PriorityConverter::class)
    abstract fun updatePriority(priority: Priority, vararg id: Long)

    @Query("UPDATE Task SET folderId=:folderId WHERE id IN (:id)")
    abstract fun updateFolder(folderId: Long?, vararg id: Long)

    /**
     * Moves every task in the folder to the inbox by setting folderId to null; afterwards no task
     * refers to that folder.
     */
    @Query("UPDATE Task SET folderId=null WHERE folderId=:folderId")
    abstract fun clearFolder(folderId: Long)

    @Query("SELECT * FROM Task WHERE id=:id")
    abstract fun get(id: Long): Maybe<Task>

    /**
     * A task is shown when it has no matching folder row or its folder is not archived, and the
     * task itself is not archived.
     */
    @Query("SELECT Task.* FROM Task LEFT JOIN Folder ON Task.folderId = Folder.id WHERE (Folder.id IS NULL OR Folder.archived = 0) AND Task.archived = 0")
    abstract fun getList(): Flowable<List<Task>>

    @Query("SELECT * FROM Task WHERE Task.archived = 0 AND Task.reminder IS NOT NULL")
    abstract fun getReminderList(): Flowable<List<Task>>

    @Query("SELECT * FROM Task WHERE folderId = :folderId AND archived = 0 ORDER BY createdAt ASC")
    abstract fun getListInFolder(folderId: Long): Flowable<List<Task>>

    @Query("SELECT * FROM Task WHERE folderId IS NULL AND Task.archived = 0 ORDER BY createdAt ASC")
    abstract fun getListInInbox(): Flowable<List<Task>>

    @Query("SELECT * FROM Task")
    abstract fun getAll(): Flowable<List<Task>>

    /**
     * Selects non-recurring tasks whose time falls in [start, end) on the matching clock; archived
     * tasks are not excluded.
     */
    @Query("SELECT * FROM Task WHERE rrule IS NULL AND ((timeZone IS NULL AND (time >= :startUTC AND time < :endUTC)) OR (timeZone IS NOT NULL AND (time >= :startLocal AND time < :endLocal)))")
    protected abstract fun getOneOffTaskList(startUTC: Long, endUTC: Long, startLocal: Long, endLocal: Long): Flowable<List<Task>>

    /**
     * Recurring tasks match when lastTime is null or when the span from time to lastTime overlaps
     * the window (lastTime ≥ start and time < end). For a window of 100–200, a task with time 150
     * and lastTime 300 matches, while one with time 250 does not.
     */
    @Query("SELECT * FROM Task WHERE rrule IS NOT NULL AND (lastTime IS NULL OR ((timeZone IS NULL AND (lastTime >= :startUTC AND time < :endUTC)) OR (timeZone IS NOT NULL AND (lastTime >= :startLocal AND time < :endLocal))))")
    protected abstract fun getRecurrenceTaskList(startUTC: Long, endUTC: Long, startLocal: Long, endLocal: Long): Flowable<List<Task>>

    /**
     * combineLatest emits only after both queries have emitted once, then emits a new pair
     * whenever either list changes; first holds the one-off tasks and second the recurring ones.
     */
    fun getList(startUTC: Long, endUTC: Long, startLocal: Long, endLocal: Long): Flowable<Pair<List<Task>, List<Task>>> {
        return getOneOffTaskList(startUTC, endUTC, startLocal, endLocal).combineLatest(getRecurrenceTaskList(startUTC, endUTC, startLocal, endLocal))
    }

    @Query("SELECT * FROM Task WHERE archived=1")
    abstract fun getArchivedTaskSourceFactory(): DataSource.Factory<Int, Task>

    /**
     * The left join keeps tasks that have no status-1 dot, giving them a null lastCheckedDay.
     * GROUP BY Task.id then collapses the rows to one per task, carrying the maximum day.
     */
    @Query("SELECT Task.*, MAX(Dot.day) AS lastCheckedDay FROM Task LEFT JOIN Dot ON Task.id = Dot.taskId AND Dot.status = 1 WHERE Task.folderId = :folderId AND Task.archived = 0  GROUP BY Task.id ORDER BY createdAt ASC")
    abstract fun getListWithLastCheckedDayInFolder(folderId: Long): Flowable<List<TaskAndLastCheckedDay>>

    @Query("SELECT Task.*, MAX(Dot.day) AS lastCheckedDay FROM Task LEFT JOIN Dot ON Task.id = Dot.taskId AND Dot.status = 1 WHERE folderId IS NULL AND Task.archived = 0 GROUP BY Task.id ORDER BY createdAt ASC")
    abstract fun getListWithLastCheckedDayInInbox(): Flowable<List<TaskAndLastCheckedDay>>

    @Query("SELECT Task.*, MAX(Dot.day) AS lastCheckedDay FROM Task LEFT JOIN Dot ON Task.id = Dot.taskId AND Dot.status = 1 WHERE Task.archived = 0 GROUP BY Task.id")
    abstract fun getListWithLastCheckedDay(): Flowable<List<TaskAndLastCheckedDay>>
}
