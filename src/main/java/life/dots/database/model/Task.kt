/*
 * Stores a to-do item as a Room row that belongs to a folder, and deleting that folder cascades to
 * its tasks; the class also derives display and sort times from the stored schedule. A task with
 * no time zone is date-only, and its millisecond values are read in UTC. When a recurrence rule is
 * present, the next occurrence is found by expanding the rule over a window that starts at a given
 * Julian day. That expansion is skipped when the stored last time already lies before that day.
 * The formatting and sorting properties build on this search, and equality covers most persisted
 * columns.
 */
package life.dots.database.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters

import com.android.calendarcommon2.EventRecurrence
import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import life.dots.database.converter.PriorityConverter
import life.dots.extension.expand
import life.dots.extension.setJulianDay
import life.dots.extension.toJulianDay
import life.dots.util.DateTimeUtils

import org.threeten.bp.LocalDate

@Entity(indices = [Index(value = ["archived"]), Index(value = ["folderId", "archived"]), Index(value = ["archived", "reminder"])],
        foreignKeys = [ForeignKey(
        entity = Folder::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("folderId"),
        onDelete = ForeignKey.CASCADE
)])
class Task {
    @field:PrimaryKey(autoGenerate = true) var id: Long? = null    // 주키
    var folderId: Long? = null                                       // 폴더 고유번호
    var sourceId: String? = null                                     // 동기화 소스 주키
    @field:TypeConverters(PriorityConverter::class)
    var priority: Priority = Priority.None                     // 중요 등급
    var title: String = ""                                        // 제목
    var note: String = ""                                        // 노트
    var time: Long? = null                                                 // 일정 시간(밀리초)
    var timeZone: String? = null                               // 일정 시간대, 비어 있으면 날짜만 사용
    var rrule: String? = null                                              // 일정 반복 규칙, RFC-5545 형식
    var lastTime: Long? = null                                             // 마지막 일정 시간(밀리초)
    var reminder: Int? = null                                              // 미리 알릴 시간
    var archived: Boolean = false                                          // 휴지통 여부

    var updatedAt: Date = Date()          // 수정일
    var createdAt: Date = Date()          // 작성일

    enum class Priority(val value: Int) {
        High(3), Medium(2), Low(1), None(0);

        companion object {
            /**
             * Maps a stored integer back to its level, and any value other than 0 to 3 throws
             * IllegalArgumentException.
             */
            fun valueOf(value: Int): Priority = values().find { it.value == value } ?: throw IllegalArgumentException("cannot find $value")
        }
    }

    @Ignore
    var folder: Folder? = null                  // 폴더 메타데이터

    @Ignore
    var lastCheckedDay: Int? = null                // 마지막 참조 Julian Day


    // Null for date-only tasks even when a time is set; otherwise the fixed time, or for a
    // recurring task the next occurrence from today.
    val nextTime: Long?
        get() = if (timeZone != null) time?.let { if (rrule != null) nextRecurrenceTime else it } else null

    // 오늘부터 반복일정의 다음 시각(밀리초) 가져오기
    // [lastTime]이 오늘 이전이면 [lastTime]을 돌려줌
    val nextRecurrenceTime: Long?
        get() = recurrenceTimeFrom(LocalDate.now().toJulianDay())

    // The same from the Julian day [nowDay] on
    fun recurrenceTimeFrom(nowDay: Int): Long? {
            val last = lastTime
            // The zone is set before the Julian day so the day is taken in the task's own zone, or
            // in UTC for date-only tasks.
            val now = Calendar.getInstance().also {
                it.timeZone = TimeZone.getTimeZone(timeZone ?: "UTC")
                it.setJulianDay(nowDay)
            }.timeInMillis
            // Once the series has ended before nowDay, its last occurrence is returned without
            // expanding the rule.
            if (last != null && now > last) return last

            val processor = RecurrenceProcessor()
            val recurrenceSet = RecurrenceSet(rrule, null, null, null)
            // The search window in days depends on the first rule's frequency and is multiplied by
            // its interval, so WEEKLY with INTERVAL=2 gives 7 × 2 = 14 days, DAILY gives 1 day,
            // and a string yielding no parsed rules keeps 31 days.
            var limit = 31
            val rrules = recurrenceSet.rrules
            if (rrules != null && rrules.isNotEmpty()) {
                val recurrence = rrules[0]
                limit = when (recurrence.freq) {
                    EventRecurrence.WEEKLY -> 7
                    EventRecurrence.MONTHLY -> 31
                    EventRecurrence.YEARLY -> 366
                    else -> 1
                }
                if (recurrence.interval > 0) limit *= recurrence.interval
            }

            // Time must be non-null here. The answer is the first entry expanded between nowDay
            // and nowDay + limit, and null means there is no occurrence in that window.
            val entries = processor.expand(time!!, timeZone, recurrenceSet, nowDay, nowDay + limit)
            return if (entries.isEmpty()) null else entries[0]
    }

    // 정렬 시각(밀리초)을 구함
    val sortingTime: Long? get() = time?.let { if (rrule != null) nextRecurrenceTime else it }

    // 시간 형식을 구함
    fun getFormattedTime(baseDay: Int? = null): String? {
        // Null when no time is set; a recurring task shows its next occurrence from today, as a
        // date alone for date-only tasks and as date and time otherwise.
        return time?.let { it ->
            if (rrule != null) {
                if (timeZone.isNullOrEmpty()) DateTimeUtils.date(nextRecurrenceTime)
                else DateTimeUtils.datetime(nextRecurrenceTime)
            } else {
                Calendar.getInstance().also { cal ->
                    cal.timeInMillis = it
                    // Date-only times are read in UTC so the Julian day compared with baseDay
                    // matches the stored date, while timed tasks use the device's default zone.
                    if (timeZone.isNullOrEmpty()) cal.timeZone = TimeZone.getTimeZone("UTC")
                    if (baseDay != null) {
                        val day = cal.toJulianDay()
                        // 당일이면 시간만 출력
                        if (baseDay == day)
                            // For a time on baseDay, a date-only task yields null because only the
                            // date would be left to show; since let and also are inline, this
                            // return leaves getFormattedTime itself.
                            return if (timeZone.isNullOrEmpty()) null else DateTimeUtils.time(it)
                    }
                }
                if (timeZone.isNullOrEmpty()) DateTimeUtils.date(it) else DateTimeUtils.datetime(it)
            }
        }
    }

    // Compares the persisted columns except sourceId; the ignored folder and lastCheckedDay fields
    // take no part, so loading a folder does not change equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Task

        if (id != other.id) return false
        if (folderId != other.folderId) return false
        if (priority != other.priority) return false
        if (title != other.title) return false
        if (note != other.note) return false
        if (time != other.time) return false
        if (timeZone != other.timeZone) return false
        if (rrule != other.rrule) return false
        if (lastTime != other.lastTime) return false
        if (reminder != other.reminder) return false
        if (archived != other.archived) return false
        if (updatedAt != other.updatedAt) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, and the fields combined here
        // are the same ones compared in equals.
        var result = id.hashCode()
        result = 31 * result + folderId.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + rrule.hashCode()
        result = 31 * result + lastTime.hashCode()
        result = 31 * result + reminder.hashCode()
        result = 31 * result + archived.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }
}
