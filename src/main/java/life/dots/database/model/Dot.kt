/*
 * Room entity recording one task's mark on one day. The unique (day, taskId) index allows at most
 * one Dot per task per day. The foreign key deletes a task's dots along with the task. Status is
 * persisted as an Int through StatusConverter and read back through Status.valueOf(Int).
 */
package life.dots.database.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters

import java.util.Date

import life.dots.database.converter.StatusConverter

@Entity(indices = [Index("taskId"), Index("day", "taskId", unique = true)]
        , foreignKeys = [
    ForeignKey(entity = Task::class,
            parentColumns = ["id"],
            childColumns = ["taskId"],
            onDelete = ForeignKey.CASCADE
    )
])
class Dot {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    /**
     * The defaults of -1 for day and taskId do not point to a real day or task, so callers must
     * set both before inserting.
     */
    var day: Int = -1
    var taskId: Long = -1

    var displayOrder = 0

    /**
     * Room does not persist this field, so it stays null until code outside this class fills it
     * in. It still takes part in equals and hashCode.
     */
    @Ignore
    var task: Task? = null

    @TypeConverters(StatusConverter::class)
    var status: Status = Status.NeedsAction
    var createdAt = Date()

    enum class Status(val value: Int) {
        NeedsAction(0), Completed(1);

        companion object {
            /**
             * This overload maps a stored Int back to its constant and throws for any value no
             * constant carries. The String-based valueOf that every enum gets remains separate.
             */
            fun valueOf(value: Int): Status {
                return values().find { it.value == value }
                    ?: throw IllegalArgumentException("cannot find $value")
            }
        }
    }

    override fun toString(): String {
        return "Dot(id=$id, taskId=$taskId, displayOrder=$displayOrder, status=$status)"
    }

    /**
     * All persisted fields except createdAt are compared, plus the ignored task.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dot

        if (id != other.id) return false
        if (day != other.day) return false
        if (taskId != other.taskId) return false
        if (displayOrder != other.displayOrder) return false
        if (task != other.task) return false
        if (status != other.status) return false

        return true
    }

    /**
     * The hash mixes the same fields equals compares, so equal dots hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + day
        result = 31 * result + taskId.hashCode()
        result = 31 * result + displayOrder
        result = 31 * result + (task?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }
}
