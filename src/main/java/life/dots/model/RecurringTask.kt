/*
 * Pairs a task with one day, which Block uses as both start and end.
 */
package life.dots.model

import life.dots.database.model.Task

data class RecurringTask(
            val task: Task,
            val day: Int)
