/*
 * Converts between Date and epoch-millisecond Long for Room, passing null through unchanged both
 * ways.
 */
package life.dots.database.converter

import android.arch.persistence.room.TypeConverter

import java.util.Date

class DateTypeConverter {

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toLong(value: Date?): Long? = value?.let { it.time }
}
