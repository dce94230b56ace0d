/*
 * Coordinates the DAOs for task completion and the calendar view. completeTask and changeDotStatus
 * update a day's dot, then mark its task completed or touched depending on recurrence and
 * lastTime. loadTaskList merges days-until entries, calendar events and tasks over a month-aligned
 * window into block lists keyed by date.
 */
package life.dots.database.dao

import android.content.Context

import com.android.calendarcommon2.RecurrenceProcessor
import com.android.calendarcommon2.RecurrenceSet

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.TimeZone

import life.dots.App
import life.dots.calendar.EventDao
import life.dots.database.DotsDatabase
import life.dots.database.model.Dot
import life.dots.database.model.Task
import life.dots.extension.expand
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.model.RecurringTask

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters

class DaoFacade(val db: DotsDatabase) {
	/**
	 * Marks the task's dot on the given Julian day Completed, then completes a non-recurring task,
	 * or a recurring one only on its lastTime day, and otherwise just touches it. task.id must be
	 * non-null.
	 */
	fun completeTask(task: Task, dayNumber: Int) {
		val temp = Dot()
		temp.day = dayNumber
		temp.taskId = task.id!!
		temp.status = Dot.Status.Completed

		// blockingGet(temp) blocks the caller and falls back to the fresh dot when none is stored,
		// so a null id means a new row.
		val dot = db.dotDao.find(dayNumber, task.id!!).blockingGet(temp)
		if(dot.id == null) {
			// A new dot goes after the day's last one, so a max order of 4 gives 5.
			dot.displayOrder = db.dotDao.getMaxDisplayOrder(dot.day) + 1
		}

		dot.status = Dot.Status.Completed

		if (dot.id == null) {
			db.dotDao.insert(dot)
		} else {
			db.dotDao.update(dot)
		}

		val finalDay = task.lastTime

		if (task.rrule == null) {
			db.taskDao.complete(true, task.id!!)
		} else if (finalDay != null) {
			val cal = Calendar.getInstance()
			// lastTime becomes a Julian day in the task's zone, or UTC if unset, before it is
			// compared with the dot's day.
			cal.timeZone = TimeZone.getTimeZone(task.timeZone ?: "UTC")
			cal.timeInMillis = finalDay

			if(dot.day == cal.toJulianDay()) {
				db.taskDao.complete(true, task.id!!)
			} else {
				db.taskDao.touch(task.id!!)
			}
		} else {
			db.taskDao.touch(task.id!!)
		}
	}

	/**
	 * Saves the status and, if the dot carries its task, completes that task when the status is
	 * Completed and the task is non-recurring or its last occurrence is on or before today. Any
	 * other status un-completes it.
	 */
	fun changeDotStatus(dot: Dot, status: Dot.Status) {
		val dotDao = db.dotDao
		dot.status = status
		dotDao.update(dot)

		val task = dot.task
		task?.also { t ->
			val date = LocalDate.now()

			val cal = Calendar.getInstance()
			val lastTime = if (t.lastTime != null) {
				cal.timeZone = TimeZone.getTimeZone(t.timeZone ?: "UTC")
				cal.timeInMillis = t.lastTime!!

				cal.toJulianDay()
			} else null

			if (status == Dot.Status.Completed) {
				if (t.rrule == null) {
					db.taskDao.complete(true, dot.taskId)
				} else if (lastTime != null && lastTime <= date.toJulianDay()) {
					db.taskDao.complete(true, dot.taskId)
				}
			} else {
				db.taskDao.complete(false, dot.taskId)
			}
		}
	}

	/**
	 * Defaults to three months on either side of date.
	 */
	fun loadTaskList(context: Context, date: LocalDate): Flowable<HashMap<LocalDate, ArrayList<Block>>> {
		return loadTaskList(context, date, 3, 3)
	}

	/**
	 * The window runs from the first of the month `before` months back to the end of the month
	 * `after` months ahead, so 15 May with 3 and 3 gives 1 Feb to 31 Aug, as Julian days.
	 */
	fun loadTaskList(context: Context, date: LocalDate, before: Long, after: Long): Flowable<HashMap<LocalDate, ArrayList<Block>>> {
		val start = date
			.minusMonths(before)
			.with(TemporalAdjusters.firstDayOfMonth()).toJulianDay()

		val end = date
			.plusMonths(after)
			.with(TemporalAdjusters.lastDayOfMonth()).toJulianDay()

		val daysUntilFlowable = db.daysUntilDao.getAll(start, end)
			.observeOn(Schedulers.io())
			.map { daysUntils -> daysUntils.map { Block(it) } }

		// Calendar Dots
		val eventFlowable = EventDao().getList(App.get(), start, end)

		val startDate = localDateOf(start)
		// The task query gets the window both as UTC and as system-zone midnights.
		val startUtc = startDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
		val startLocal = startDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
		val endDate = localDateOf(end)
		val endUtc = endDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
		val endLocal = endDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

		// Task dots (backlog and recurring templates)
		val taskFlowable = db.taskDao.getList(startUtc, endUtc, startLocal, endLocal)
			.observeOn(Schedulers.io())
			.map {

				// Folders are read and blocked on once per emission, keyed by id, and then
				// attached to each task that has a folderId.
				val folderMap = db.folderDao.getAll().take(1).flatMap {
					Flowable.fromIterable(it)
				}.toMap { it.id!! }.blockingGet()

				it.first.filter { it.folderId != null }.map { it.folder = folderMap[it.folderId] }
				it.second.filter { it.folderId != null }.map { it.folder = folderMap[it.folderId] }

				val items = ArrayList<Block>()

				// Each recurring task is expanded over the window, with one RecurringTask block
				// per occurrence date in the task's zone.
				val templates = it.second.flatMap { task ->
					val rrule = RecurrenceSet(task.rrule, null, null, null)
					val processor = RecurrenceProcessor()

					processor.expand(task.time!!, task.timeZone, rrule, start, end).map { time ->
						val cal = Calendar.getInstance()
						cal.timeInMillis = time
						cal.timeZone = TimeZone.getTimeZone(task.timeZone ?: "UTC")
						val date = localDateOf(cal)
						Block(RecurringTask(task, date.toJulianDay()))
					}
				}
				items.addAll(templates)

				val backlog = it.first.map {
					Block(it)
				}
				items.addAll(backlog)

				items
			}

		// combineLatest waits until all three sources have emitted, then rebuilds the whole map on
		// any later emission.
		return Flowables.combineLatest(daysUntilFlowable, eventFlowable, taskFlowable)
			.observeOn(Schedulers.io())
			.map {
				val list = ArrayList<Block>()
				list.addAll(it.first)

				// A multi-day event adds a block to each day from startDay to endDay inclusive.
				it.second.forEach { event ->
					(event.startDay.rangeTo(event.endDay)).forEach { day ->
						list.add(Block(event, day))
					}
				}

				list.addAll(it.third)

				val blockMap = HashMap<LocalDate, ArrayList<Block>>()
				// Groups the blocks by the date of their Julian day, so every block needs a
				// non-null day.
				list.forEach { block ->
					val day = localDateOf(block.day!!)
					if (!blockMap.containsKey(day)) {
						blockMap[day] = ArrayList()
					}

					blockMap[day]!!.add(block)
				}

				blockMap
			}
	}

}
