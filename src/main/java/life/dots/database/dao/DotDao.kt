/*
 * Room DAO for Dot rows, each tying a task to a day with a status and a display order. Writes go
 * through REPLACE inserts, bulk status updates by id, and deletes by entity, id, task id or task
 * and day. Reads return RxJava streams. getDaySumList counts dots per day and status, and
 * getDaySumMap folds those counts into per-day totals. The "filled" queries join Task and alias
 * every column with a dot_ or task_ prefix so Room can fill DotAndTask's embedded fields, so those
 * aliases must track the entity columns.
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

import life.dots.database.converter.StatusConverter
import life.dots.database.model.Dot
import life.dots.database.model.Dot.Status
import life.dots.database.model.Dot.Status.Completed

@Dao
abstract class DotDao {
    @Insert(onConflict = REPLACE)
    abstract fun insert(entity: Dot): Long

    @Insert(onConflict = REPLACE)
    abstract fun insert(vararg entity: Dot): List<Long>

    /**
     * Inserts the dot and then writes the returned row id back into it, so the caller gets the
     * stored id; all other fields keep Dot's defaults.
     */
    fun insert(day: Int, taskId: Long, displayOrder: Int): Dot {
        val dot = Dot()
        dot.day = day
        dot.taskId = taskId
        dot.displayOrder = displayOrder
        dot.id = insert(dot)
        return dot
    }

    @Update
    abstract fun update(entity: Dot): Int

    @Update
    abstract fun update(vararg entity: Dot): Int

    @Delete
    abstract fun delete(entity: Dot)

    @Delete
    abstract fun delete(vararg entity: Dot)

    @Query("DELETE FROM Dot WHERE id IN (:id)")
    abstract fun delete(vararg id: Long)

    @Query("DELETE FROM Dot WHERE taskId IN (:taskId)")
    abstract fun deleteByTaskId(vararg taskId: Long)

    @Query("UPDATE Dot SET status=:status WHERE id IN (:id)")
    @TypeConverters(StatusConverter::class)
    abstract fun updateStatus(status: Status, vararg id: Long)

    @Query("SELECT * FROM Dot WHERE id = :id")
    abstract fun get(id: Long): Maybe<Dot>

    @Query("SELECT * FROM Dot WHERE day = :day AND taskId = :taskId")
    abstract fun find(day: Int, taskId: Long): Maybe<Dot>

    @Query("DELETE FROM Dot WHERE day = :day AND taskId = :taskId")
    abstract fun deleteByTaskIdAndDay(taskId: Long, day: Int)

    @Query("SELECT * FROM Dot WHERE day=:day")
    abstract fun getList(day: Int): Flowable<List<Dot>>

    @Query("SELECT * FROM Dot")
    abstract fun getAll(): Flowable<List<Dot>>

    /**
     * Here end is exclusive while start is inclusive: start 10 and end 17 cover days 10 to 16. The
     * query returns one row for each (day, status) pair that has at least one dot.
     */
    @Query("SELECT day, status, COUNT(*) AS count FROM Dot WHERE day >= :start AND day < :end GROUP BY day, status")
    abstract fun getDaySumList(start: Int, end: Int): Flowable<List<DotSumByStatus>>

    /**
     * Each emitted list is rebuilt into a fresh map. For example, day 5 with rows (Completed, 2)
     * and another status with count 3 gives a DaySum with total 5 and completed 2. Days with no
     * dots are absent from the map.
     */
    fun getDaySumMap(start: Int, end: Int): Flowable<Map<Int, DaySum>> {
        return getDaySumList(start, end).map {
            val daySumMap = HashMap<Int, DaySum>()
            it.forEach {

                if (!daySumMap.containsKey(it.day)) {
                    val daySum = DaySum()
                    daySum.day = it.day
                    daySumMap[it.day] = daySum
                }

                // The block above has just ensured this entry exists, so the elvis only satisfies
                // the nullable map lookup.
                val daySum = daySumMap[it.day] ?: throw NullPointerException()
                daySum.total += it.count
                // Plain assignment is enough here because GROUP BY yields at most one Completed
                // row per day.
                if (it.status == Completed) daySum.completed = it.count
            }

            return@map daySumMap
        }
    }

    /**
     * Finds the latest day before the given one that has any dot, then returns that day's dots.
     * The inner join with Task drops any dot whose task row is missing.
     */
    @Query("SELECT Dot.* FROM Dot, Task WHERE Dot.day = (SELECT MAX(day) FROM Dot WHERE day < :day) AND Dot.taskId = Task.id")
    abstract fun getPreviousDayList(day: Int): Flowable<List<Dot>>

    /**
     * Strictly earlier: asking for day 10 when dots exist on days 7 and 10 gives 7.
     */
    @Query("SELECT MAX(day) FROM Dot WHERE day < :day")
    abstract fun getPreviousDay(day: Int): Maybe<Int>

    @Query("SELECT MIN(day) FROM Dot")
    abstract fun getFirstDay(): Maybe<Int>

    @Query("SELECT MAX(displayOrder) FROM Dot WHERE day = :day")
    @TypeConverters(StatusConverter::class)
    abstract fun getMaxDisplayOrder(day: Int): Int

    @Query("SELECT taskId FROM Dot WHERE day = :day")
    abstract fun getTaskIds(day: Int): Flowable<List<Long>>

    /**
     * Inner join, so dots with no matching task are left out. The column aliases must match
     * DotAndTask's prefixes and the Dot and Task field names.
     */
    @Query("SELECT Dot.id AS dot_id, Dot.status AS dot_status, Dot.day AS dot_day, Dot.taskId AS dot_taskId, Dot.displayOrder AS dot_displayOrder, Dot.createdAt AS dot_createdAt, Task.id AS task_id, Task.folderId AS task_folderId, Task.priority AS task_priority, Task.title AS task_title, Task.time AS task_time, Task.timeZone AS task_timeZone, Task.archived AS task_archived, Task.note AS task_note, Task.rrule AS task_rrule, Task.lastTime AS task_lastTime, Task.reminder AS task_reminder, Task.sourceId AS task_sourceId, Task.updatedAt AS task_updatedAt, Task.createdAt AS task_createdAt FROM Dot, Task WHERE Dot.day = :day AND Dot.taskId = Task.id")
    abstract fun getFilledList(day: Int): Flowable<List<DotAndTask>>

    /**
     * Paged search across all days, sorted newest day first and, within a day, newest createdAt
     * first. With showAll true every status is kept; with false only status 1 is kept. An empty
     * text skips the title filter; otherwise the title must contain text anywhere. The left join
     * keeps dots without a task and leaves task null, but such rows drop out when text is
     * non-empty, because LIKE against NULL is never true.
     */
    @Query("SELECT Dot.id AS dot_id, Dot.status AS dot_status, Dot.day AS dot_day, Dot.taskId AS dot_taskId, Dot.displayOrder AS dot_displayOrder, Dot.createdAt AS dot_createdAt, Task.id AS task_id, Task.folderId AS task_folderId, Task.priority AS task_priority, Task.title AS task_title, Task.time AS task_time, Task.timeZone AS task_timeZone, Task.archived AS task_archived, Task.note AS task_note, Task.rrule AS task_rrule, Task.lastTime AS task_lastTime, Task.reminder AS task_reminder, Task.sourceId AS task_sourceId,  Task.updatedAt AS task_updatedAt, Task.createdAt AS task_createdAt FROM Dot LEFT JOIN Task ON Dot.taskId = Task.id WHERE (:showAll OR Dot.status = 1) AND (LENGTH(:text) == 0 OR Task.title LIKE '%' || :text || '%') ORDER BY Dot.day DESC, Dot.createdAt DESC")
    abstract fun getFilledDotDataSourceFactory(showAll: Boolean, text: String): DataSource.Factory<Int, DotAndTask>
}
