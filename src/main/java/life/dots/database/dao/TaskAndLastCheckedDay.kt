/*
 * A task paired with its latest status-1 dot day, or null when it has none.
 */
package life.dots.database.dao

import android.arch.persistence.room.Embedded

import life.dots.database.model.Task

class TaskAndLastCheckedDay {
    @Embedded
    lateinit var task: Task
    var lastCheckedDay: Int? = null
}
