/*
 * Maps Dot.Status to and from its stored Int for Room, using the enum's own lookup and value.
 */
package life.dots.database.converter

import android.arch.persistence.room.TypeConverter

import life.dots.database.model.Dot

object StatusConverter {

    @TypeConverter @JvmStatic
    fun toStatus(value: Int): Dot.Status {
        return Dot.Status.valueOf(value)
    }

    @TypeConverter @JvmStatic
    fun toInt(value: Dot.Status): Int {
        return value.value
    }
}
