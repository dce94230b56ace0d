/*
 * Room entity for a countdown or count-up to a stored day, which is indexed for lookups and
 * rendered as a D-day label relative to a base date.
 */
package life.dots.database.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import java.util.Date

import life.dots.extension.toJulianDay

import org.threeten.bp.LocalDate

@Entity(indices = [Index("day")])
class DaysUntil {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var title: String = ""
    var day: Int = 0
    var archived: Boolean = false

    var createdAt = Date()

    fun formattedDate(baseDate: LocalDate = LocalDate.now()): String {
        // The offset is the base date's toJulianDay value minus the stored day. For example, with
        // a base of 100 and a day of 97 the offset is 3 and the label is "D+3". With a day of 103
        // the offset is -3 and the label is "D-3", because the negative number supplies its own
        // minus sign.
        val dayOffset = baseDate.toJulianDay() - day

        return when {
            dayOffset > 0 -> "D+$dayOffset"
            dayOffset < 0 -> "D$dayOffset"
            else -> "D-Day"
        }
    }
}
