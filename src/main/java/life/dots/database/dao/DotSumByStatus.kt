/*
 * One row of DotDao's per-day, per-status count; StatusConverter reads the stored status into a
 * Dot.Status.
 */
package life.dots.database.dao

import android.arch.persistence.room.TypeConverters

import life.dots.database.converter.StatusConverter
import life.dots.database.model.Dot

class DotSumByStatus {
    var day: Int = 0

    @TypeConverters(StatusConverter::class)
    lateinit var status: Dot.Status

    var count: Int = 0
}
