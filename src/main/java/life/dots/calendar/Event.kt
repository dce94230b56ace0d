package life.dots.calendar

/**
 * One instance of a device calendar event. Days are Julian day numbers, as toJulianDay() gives
 * them; both startDay and endDay belong to the event.
 */
data class Event(
    val id: Long,
    val title: String?,
    val description: String?,
    var color: Int?,
    val allDay: Boolean,
    val startMillis: Long,
    val endMillis: Long?,
    val startDay: Int,
    val endDay: Int,
    /**
     * The calendar's sync id, or the event id when the event has none.
     */
    val syncId: String?
)
