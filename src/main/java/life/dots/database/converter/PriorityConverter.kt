/*
 * Maps Task.Priority to and from its stored Int for Room, and @JvmStatic exposes the object's
 * methods as static.
 */
package life.dots.database.converter

import android.arch.persistence.room.TypeConverter

import life.dots.database.model.Task

object PriorityConverter {

  @TypeConverter @JvmStatic
  fun toPriority(value: Int): Task.Priority {
    return Task.Priority.valueOf(value)
  }

  @TypeConverter @JvmStatic
  fun toInt(value: Task.Priority): Int {
    return value.value
  }
}
