/*
 * Wraps one of four item kinds (Task, Event, RecurringTask or DaysUntil) and gives them a shared
 * title, color and day range. Each getter checks the item's runtime type and reads the matching
 * field. Nothing is cached, so every read is recomputed from the wrapped item. Task days are
 * worked out from the task's millisecond time. Only Event blocks can carry a separate day
 * override, and equality and hashing depend on the wrapped item alone.
 */
package life.dots.model

import android.graphics.Color
import life.dots.App
import life.dots.R
import life.dots.calendar.Event
import life.dots.database.model.DaysUntil
import life.dots.database.model.Task
import life.dots.extension.toJulianDay
import java.util.Calendar
import java.util.TimeZone

class Block {
    /**
     * Set only by the Event-with-day constructor; when it is non-null it wins in day but is
     * ignored by startDay and endDay.
     */
    private var blockDay: Int? = null
    /**
     * Always one of the four constructor types, so the else branches below cannot be reached
     * through these constructors.
     */
    val item: Any

    constructor(task: Task) {
        this.item = task
    }

    constructor(event: Event) {
        this.item = event
    }

    constructor(event: Event, day: Int) {
        this.item = event
        blockDay = day
    }

    constructor(recurringTask: RecurringTask) {
        this.item = recurringTask
    }

    constructor(daysUntil: DaysUntil) {
        this.item = daysUntil
    }

    /**
     * Falls back to an empty string when the item's title is null.
     */
    val title get() = when (val item = item) {
        is Task -> item.title
        is Event -> item.title
        is RecurringTask -> item.task.title
        is DaysUntil -> item.title
        else -> null
    } ?: ""

    /**
     * Tasks take their folder's color, or null when they have no folder; Event colors pass through
     * getDisplayColorFrom first.
     */
    val color get() = when (val item = item) {
        is Task -> item.folder?.color
        is Event -> getDisplayColorFrom(item.color)
        is RecurringTask -> item.task.folder?.color
        is DaysUntil -> App.get().getColor(R.color.colorAccent)
        else -> null
    }

    val day: Int? get() { return blockDay ?: when (val item = item) {
        is Task -> {
            // A Task with no time has no day, so all three day getters return null for it.
            val time = item.time ?: return null
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // Tasks without a time zone are interpreted in UTC
            if (item.timeZone.isNullOrEmpty()) {
                // Only the time zone changes and the instant stays the same, so a time near
                // midnight can land on a different day than in the device's zone.
                calendar.timeZone = TimeZone.getTimeZone("UTC")
            }
            calendar.toJulianDay()
        }
        is Event -> item.startDay
        is RecurringTask -> item.day
        is DaysUntil -> item.day
        else -> throw IllegalStateException("Invalid type")
    } }

    /**
     * Same as day but without the override, so an Event block built with a day still reports the
     * event's own start.
     */
    val startDay: Int? get() { return when (val item = item) {
        is Task -> {
            val time = item.time ?: return null
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            if (item.timeZone.isNullOrEmpty()) {
                calendar.timeZone = TimeZone.getTimeZone("UTC")
            }
            calendar.toJulianDay()
        }
        is Event -> item.startDay
        is RecurringTask -> item.day
        is DaysUntil -> item.day
        else -> throw IllegalStateException("Invalid type")
    } }

    /**
     * Only Events can span days; every other kind reports the same start and end.
     */
    val endDay: Int? get() { return when (val item = item) {
        is Task -> {
            val time = item.time ?: return null
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            if (item.timeZone.isNullOrEmpty()) {
                calendar.timeZone = TimeZone.getTimeZone("UTC")
            }
            calendar.toJulianDay()
        }
        is Event -> item.endDay
        is RecurringTask -> item.day
        is DaysUntil -> item.day
        else -> throw IllegalStateException("Invalid type")
    } }

    val isEvent get() = item is Event

    val isTask get() = item is Task

    val isRecurringTask get() = item is RecurringTask

    val isDaysUntil get() = item is DaysUntil

    val task get() = when (val item = item) {
        is Task -> item
        is RecurringTask -> item.task
        else -> null
    }

    /**
     * Compares the wrapped items only, so two blocks for the same Event with different override
     * days are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        val block = other as Block
        return item == block.item
    }

    override fun hashCode() = item.hashCode()

    companion object {
        private val INTENSITY_ADJUST = 0.8f
        private val SATUARATION_ADJUST = 1.3F

        // Raises saturation and darkens the color for display
        fun getDisplayColorFrom(color: Int?): Int? {
            color ?: return null
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Example: saturation 0.5 becomes 0.65, while 0.9 would reach 1.17 and is clamped to
            // 1.
            hsv[1] = Math.min(hsv[1] * SATUARATION_ADJUST, 1f)
            // No clamp is needed because scaling by 0.8 keeps the value in range, e.g. 1.0 becomes
            // 0.8.
            hsv[2] *= INTENSITY_ADJUST
            return Color.HSVToColor(hsv)
        }
    }
}
