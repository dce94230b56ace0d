/*
 * Result row pairing a Dot with its Task, filled from dot_- and task_-prefixed columns; task stays
 * null when no Task joins.
 */
package life.dots.database.dao

import android.arch.persistence.room.Embedded

import life.dots.database.model.Dot
import life.dots.database.model.Task

class DotAndTask {
    @Embedded(prefix = "dot_")
    lateinit var dot: Dot

    @Embedded(prefix = "task_")
    var task: Task? = null
}
