/*
 * Flattens days-until entries, tasks and dots into one indexed list for an adapter, splitting dots
 * by status into open and completed lists ordered by displayOrder. getType, getItem and size share
 * one section order: days-until, tasks, open dots, a header only when completed dots exist,
 * completed dots, then one trailing item. For example, 2, 1, 3 and 2 items give size 10, with the
 * header at 6 and the trailing item at 9.
 */
package life.dots.ui.main.folder

import io.reactivex.Flowable

import java.util.Collections

import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.util.AsyncDataSetDiffer

// Item type codes: 1 days until, 2 task, 3 open dot, 5 separator before completed dots, 4 completed dot, 9 trailing item
class TaskDataSet(private val daysUntils: List<DaysUntil>?,
                   dots:List<Dot>? = null,
                   val tasks: List<Task>? = null
)
  : AsyncDataSetDiffer.DataSet {
  override fun getType(pos:Int) : Int {

    val noDaysUntils = daysUntils?.size?:0
    val noTasks = tasks?.size?:0
    val noTodos = todos?.size ?: 0
    val noDones = dones?.size?:0

    return if (pos < noDaysUntils) {
      TaskAdapter.TYPE_DAYS_UNTIL
    } else if (pos - noDaysUntils < noTasks) {
      TaskAdapter.TYPE_TASK
    } else if (pos - noDaysUntils - noTasks < noTodos) {
      TaskAdapter.TYPE_DOT
    } else {

      if (pos - noDaysUntils - noTasks - noTodos == 0) {
        if (!dones.isNullOrEmpty()) {
          return TaskAdapter.TYPE_HEADER
        }
      }

      val offset = if (dones.isNullOrEmpty()) 0 else 1
      if (pos - noDaysUntils - noTasks - noTodos - offset < noDones) {
        TaskAdapter.TYPE_COMPLETED_DOT
      } else {
        TaskAdapter.TYPE_PADDING
     }
    }
  }

  override fun getItem(pos: Int): Any {

    val noDaysUntils = daysUntils?.size ?: 0
    val noTasks = tasks?.size ?: 0
    val noTodos = todos?.size ?: 0
    val noDones = dones?.size ?: 0


    return if (pos < noDaysUntils) {
      daysUntils!![pos]
    } else if (pos - noDaysUntils < noTasks) {
      tasks!![pos - noDaysUntils]
    } else if (pos - noDaysUntils - noTasks < noTodos) {
      todos!![pos - noDaysUntils - noTasks]
    } else {
      if (pos - noDaysUntils - noTasks - noTodos == 0) {
        if (!dones.isNullOrEmpty()) {
          return TaskAdapter.TYPE_HEADER
        }
      }
      val offset = if (dones.isNullOrEmpty()) 0 else 1
     if (pos - noDaysUntils - noTasks - noTodos - offset < noDones) {
       dones!![pos-noDaysUntils - noTasks - noTodos-offset]
     } else {
       TaskAdapter.TYPE_PADDING
     }
    }
  }

  override fun size(): Int {
    var count = (tasks?.size?:0)+(daysUntils?.size?:0)
    val todos = todos?.size?:0
    if(todos>0) {
      count += todos
    }
    var dones = this.dones?.size?:0
    if(dones>0) {
      dones +=1
      count += dones
    }
    // An empty set has size 0, with no trailing item.
    if(count>0) {
      count +=1
    }
    return count
  }

  /**
   * Declared above the init block so their null initializers run first; Kotlin runs initializers
   * and init blocks in source order, and if these came after init they would wipe the grouped
   * lists.
   */
  private var todos: List<Dot>? = null
  private var dones: List<Dot>? = null

  init {

    if (dots != null) {
      // Grouping runs synchronously; a status with no dots leaves its list null, and dots of any
      // other status appear in neither list.
      Flowable.fromIterable(dots)
          .toMultimap { it.status }
          .blockingGet()
          .let {
            todos = it[Dot.Status.NeedsAction]?.toList()?.sortedBy { it.displayOrder }
            dones = it[Dot.Status.Completed]?.toList()?.sortedBy { it.displayOrder }
          }
    }
  }

  fun swapPosition(fromPosition: Int, toPosition: Int): Array<Dot>? {
    val from = getItem(fromPosition)
    val to = getItem(toPosition)
    return if (from is Dot && to is Dot) {
      val fromOrder = from.displayOrder
      val toOrder = to.displayOrder
      to.displayOrder = fromOrder
      from.displayOrder = toOrder
      val daySize = daysUntils?.size?:0
      val taskSize = tasks?.size?:0
      val tmpPosition = fromPosition - daySize - taskSize
      val targetPosition = toPosition - daySize- taskSize
      Collections.swap(todos, tmpPosition , targetPosition)
      arrayOf(from, to)
    } else {
      null
    }
  }

  fun todoCount() : Int = todos?.size?:0
  fun doneCount() : Int = dones?.size?:0
}
