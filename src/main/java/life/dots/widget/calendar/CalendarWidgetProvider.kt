/*
 * Draws a home-screen month calendar widget whose shown month is kept in
 * WidgetSettings.calendarDate. Standard widget broadcasts reach onUpdate and the enable hooks
 * through super.onReceive. The custom previous, next and refresh actions are handled in onReceive,
 * which shifts the stored month before redrawing. onUpdate reads the month, loads each day's
 * blocks on an io thread under goAsync, and for every widget id builds the title, weekday labels
 * and a grid from getWeekBodyView. getWeekBodyView lays out weeks of seven columns and calls
 * drawBlocks per column, sharing a per-week occupancy mask so a multi-day block holds one row
 * across the columns it spans.
 */
package life.dots.widget.calendar

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import dagger.android.AndroidInjection
import io.reactivex.schedulers.Schedulers
import java.text.DateFormatSymbols
import java.util.Calendar
import javax.inject.Inject
import life.dots.R
import life.dots.Settings
import life.dots.database.DotsDatabase
import life.dots.database.dao.DaoFacade
import life.dots.extension.moveToDayOfWeek
import life.dots.extension.setJulianDay
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.ui.day.DayActivity
import life.dots.util.DateTimeUtils
import life.dots.widget.WidgetSettings
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.temporal.TemporalAdjusters

class CalendarWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Click targets for the seven day columns of a week, indexed by column with Sunday first.
         */
        private val colIds = arrayOf(
            R.id.col0,
            R.id.col1,
            R.id.col2,
            R.id.col3,
            R.id.col4,
            R.id.col5,
            R.id.col6
        )

        /**
         * Indexed by span minus one: a block covering n columns of the week uses entry n - 1, so
         * spans run from 1 to 7.
         */
        private val blockLayoutIds = arrayOf(
            R.layout.widget_calendar_block_1,
            R.layout.widget_calendar_block_2,
            R.layout.widget_calendar_block_3,
            R.layout.widget_calendar_block_4,
            R.layout.widget_calendar_block_5,
            R.layout.widget_calendar_block_6,
            R.layout.widget_calendar_block_7
        )

        /**
         * Day-of-month labels in a week, indexed by column like colIds.
         */
        private val dateIds = arrayOf(
            R.id.date0,
            R.id.date1,
            R.id.date2,
            R.id.date3,
            R.id.date4,
            R.id.date5,
            R.id.date6
        )

        /**
         * Request codes for the previous-month and next-month broadcast PendingIntents built in
         * onUpdate.
         */
        const val REQ_PREV_MONTH = 100
        const val REQ_NEXT_MONTH = 200

        const val ACTION_PREV_MONTH = "life.dots.action.PREV_MONTH"
        const val ACTION_NEXT_MONTH = "life.dots.action.NEXT_MONTH"
        const val ACTION_REFRESH = "life.dots.action.REFRESH"

        /**
         * Names this provider when asking AppWidgetManager for its widget ids.
         */
        fun getComponentName(context: Context): ComponentName {
            return ComponentName(context, CalendarWidgetProvider::class.java)
        }
    }

    @Inject
    lateinit var daoFacade: DaoFacade

    @Inject
    lateinit var db: DotsDatabase

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var widgetSettings: WidgetSettings

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection happens first because every broadcast enters here, including those
        // super.onReceive forwards to onUpdate, onEnabled and onDisabled, which read the injected
        // fields.
        AndroidInjection.inject(this, context)

        when (intent?.action) {
            ACTION_NEXT_MONTH -> {
                // Shifts the stored month and saves it. Through the WidgetSettings setter, landing
                // on the current month clears the stored value so later reads follow today.
                val date = widgetSettings.calendarDate.plusMonths(1)
                widgetSettings.calendarDate = date
                val widgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = widgetManager.getAppWidgetIds(getComponentName(context))
                if (widgetIds.isNotEmpty()) {
                    // The title goes out as a partial update so it changes at once, while onUpdate
                    // rebuilds the grid asynchronously.
                    val updateView = RemoteViews(context.packageName, R.layout.widget_calendar)
                    updateMonthTitle(context, updateView, date)
                    widgetManager.partiallyUpdateAppWidget(widgetIds, updateView)
                    onUpdate(context, widgetManager, widgetIds)
                }
                return
            }
            ACTION_PREV_MONTH -> {
                val date = widgetSettings.calendarDate.minusMonths(1)
                widgetSettings.calendarDate = date
                val widgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = widgetManager.getAppWidgetIds(getComponentName(context))
                if (widgetIds.isNotEmpty()) {
                    val updateView = RemoteViews(context.packageName, R.layout.widget_calendar)
                    updateMonthTitle(context, updateView, date)
                    widgetManager.partiallyUpdateAppWidget(widgetIds, updateView)
                    onUpdate(context, widgetManager, widgetIds)
                }
                return
            }
            // Redraws every calendar widget without changing the month.
            ACTION_REFRESH -> {
                val widgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = widgetManager.getAppWidgetIds(getComponentName(context))
                if (widgetIds.isNotEmpty()) {
                    onUpdate(context, widgetManager, widgetIds)
                }
                return
            }
        }
        // Only actions not matched above reach here, including a null intent.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The calendar-enabled flag is set here and cleared in onDisabled.
        widgetSettings.calendarWidgetEnabled = true
    }

    override fun onRestored(
        context: Context,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // goAsync keeps the broadcast alive after this method returns, until result.finish() runs
        // on the io thread.
        val result = goAsync()

        // The month is read once here, so every widget id in this pass shows the same month.
        val date = widgetSettings.calendarDate

        Schedulers.io().scheduleDirect {
            // Blocks load synchronously on the io thread. The map of day to blocks feeds every
            // widget in the loop below.
            val list = DaoFacade(db).loadTaskList(
                context,
                date,
                1,
                1
            ).blockingFirst()

            for (appWidgetId in appWidgetIds) {
                val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
                // The grid height is the widget's minimum height less a fixed 64. In
                // getWeekBodyView it sets how many block rows fit in each week.
                val weekBodyHeight = options.getInt("appWidgetMinHeight") - 64
                val updateView = RemoteViews(context.packageName, R.layout.widget_calendar)

                updateMonthTitle(context, updateView, date)

                // Each arrow sends an explicit broadcast back to this provider, which onReceive
                // turns into a month shift.
                val prevIntent = Intent()
                prevIntent.setClass(context, CalendarWidgetProvider::class.java)
                prevIntent.setAction(ACTION_PREV_MONTH)
                updateView.setOnClickPendingIntent(
                    R.id.prev_month,
                    PendingIntent.getBroadcast(
                        context,
                        REQ_PREV_MONTH,
                        prevIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )

                val nextIntent = Intent()
                nextIntent.setClass(context, CalendarWidgetProvider::class.java)
                nextIntent.setAction(ACTION_NEXT_MONTH)
                updateView.setOnClickPendingIntent(
                    R.id.next_month,
                    PendingIntent.getBroadcast(
                        context,
                        REQ_NEXT_MONTH,
                        nextIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )

                val ids = arrayOf(
                    R.id.week0,
                    R.id.week1,
                    R.id.week2,
                    R.id.week3,
                    R.id.week4,
                    R.id.week5,
                    R.id.week6
                )

                val symbols = DateFormatSymbols.getInstance().shortWeekdays

                // shortWeekdays is indexed by Calendar.SUNDAY (1) .. Calendar.SATURDAY (7)
                ids.forEachIndexed { index, resId ->
                    updateView.setTextViewText(resId, symbols[index + 1])
                }

                // Clearing first makes repeated updates replace the month grid rather than stack a
                // new one below it.
                updateView.removeAllViews(R.id.week_body)
                updateView.addView(
                    R.id.week_body,
                    getWeekBodyView(
                        context,
                        list,
                        weekBodyHeight,
                        date
                    )
                )

                // Each id gets its own full update, since its height can give a different row
                // count.
                appWidgetManager.updateAppWidget(appWidgetId, updateView)
            }

            // Ends the async broadcast begun by goAsync once every id has been updated.
            result.finish()
        }
    }

    private fun updateMonthTitle(context: Context, updateView: RemoteViews, date: LocalDate) {
        updateView.setTextViewText(R.id.month, DateTimeUtils.month(context, date))
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // Resizing changes appWidgetMinHeight, so the widget is redrawn to refit its rows.
        onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        widgetSettings.calendarWidgetEnabled = false
    }

    fun update() {
    }

    private fun drawBlocks(
        context: Context,
        list: HashMap<LocalDate, ArrayList<Block>>,
        colIndex: Int,
        date: LocalDate,
        freeToDraw: IntArray,
        weekBodyChildList: MutableList<RemoteViews>,
        maxViewsInBlock: Int
    ) {
        // Fallback colour for blocks with no colour of their own, and the colour of the overflow
        // marker.
        val inboxColor = settings.inboxColor
        val colDate = date
        val colDateJd = colDate.toJulianDay()
        val taskList = list[colDate]
        val size = taskList?.size ?: 0
        // When a day has more blocks than rows, the last row is kept for an overflow marker; -1
        // means no row is kept. For example, 6 blocks with 3 rows gives index 2.
        val extraBlockIndex = if (size > maxViewsInBlock) maxViewsInBlock - 1 else -1

        // Only the first maxViewsInBlock blocks of the day are looked at; the marker counts the
        // rest.
        for (j in 0 until Math.min(size, maxViewsInBlock)) {
            val block = taskList?.get(j) ?: continue

            // A block is drawn on its start day, or in column 0 when it carries over from an
            // earlier week, so each span is drawn once per week.
            if (colIndex == 0 || block.startDay == colDateJd) {
                block.startDay ?: continue
                val endDay = block.endDay ?: continue
                // sz is the days left in the block counting this one, and binRows clips it at
                // Saturday. In column 5 with endDay four days after colDateJd, sz is 5 and binRows
                // is 2, so widget_calendar_block_2 is used.
                val sz = endDay - colDateJd + 1
                val binRows = Math.min(sz, 7 - colIndex)
                var freeRow = -1
                // Takes the lowest row whose bit is clear in this column. Blocks spanning in from
                // earlier columns may already have set bits here.
                for (k in 0 until maxViewsInBlock) {
                    if ((freeToDraw[colIndex] and (1 shl k)) == 0) {
                        freeRow = k
                        break
                    }
                }
                // With no free row the block is not drawn.
                if (freeRow != -1) {
                    if (extraBlockIndex != freeRow) {
                        val blockLayout = blockLayoutIds[binRows - 1]
                        val blockView = RemoteViews(context.packageName, blockLayout)
                        val textColor = block.color ?: inboxColor
                        val title = block.title

                        blockView.setInt(R.id.text, "setBackgroundColor", textColor)
                        blockView.setTextViewText(R.id.text, title)
                        weekBodyChildList[freeRow].addView(R.id.block_row, blockView)

                        // Marks the row as taken in every column the block covers, so later
                        // columns neither stack a block on it nor add a filler there.
                        for (k in colIndex until colIndex + binRows) {
                            freeToDraw[k] = freeToDraw[k] or (1 shl freeRow)
                        }
                    } else {
                        // draw extra block
                        val blockView =
                            RemoteViews(context.packageName, R.layout.widget_calendar_block_1)
                        // n counts the blocks not shown, including the one this row would have
                        // held. With 6 blocks and 3 rows, two are drawn and n is 4.
                        val n = size - maxViewsInBlock + 1
                        blockView.setInt(R.id.text, "setBackgroundColor", inboxColor)
                        blockView.setTextViewText(R.id.text, "+$n")
                        weekBodyChildList[freeRow].addView(R.id.block_row, blockView)

                        // The marker covers only this column.
                        freeToDraw[colIndex] = freeToDraw[colIndex] or (1 shl freeRow)
                    }
                }
            }
        }

        // Pads each row still empty in this column with an invisible one-column view, so later
        // views in that row line up under their own columns.
        for (rowIndex in 0 until maxViewsInBlock) {
            if ((freeToDraw[colIndex] and (1 shl rowIndex)) == 0) {
                val cViews =
                    RemoteViews(context.packageName, R.layout.widget_calendar_block_1)
                cViews.setViewVisibility(R.id.block, View.INVISIBLE)

                weekBodyChildList[rowIndex].addView(R.id.block_row, cViews)
            }
        }
    }

    /**
     * Builds the month grid starting from the week containing date, the calendarDate that onUpdate
     * read, with column 0 as Sunday to match the header labels.
     */
    fun getWeekBodyView(
        context: Context,
        list: HashMap<LocalDate, ArrayList<Block>>,
        weekBodyHeight: Int,
        date: LocalDate
    ): RemoteViews {
        val todayDate = LocalDate.now()
        val from = date.moveToDayOfWeek(DayOfWeek.SUNDAY)
        val toDate = date
        val diff = Period.between(from, toDate)
        // days runs from the grid's first column through the end of the month, and weeks rounds it
        // up to whole weeks. If from is three days before date and the month has 31 days, days is
        // 34 and weeks is 5.
        val days = diff.days + date.lengthOfMonth()
        val weeks = days / 7 + if (days % 7 > 0) 1 else 0
        date.with(TemporalAdjusters.lastDayOfMonth())
        val cal = Calendar.getInstance()
        cal.setJulianDay(from.toJulianDay())

        val weeksView = RemoteViews(context.packageName, R.layout.widget_calendar_month)
        // Rows per week come from integer division with 14 per row and one row held back. A 300
        // body over 5 weeks gives 300 / 5 / 14 - 1 = 3. A result of zero or less creates no block
        // rows.
        val maxViewsInBlock = (weekBodyHeight / weeks / 14) - 1

        for (w in 0 until weeks) {
            val weekColView = RemoteViews(context.packageName, R.layout.widget_calendar_week)
            // One bitmask per column, where bit k set means row k of that column is taken; it
            // starts clear for each week.
            val freeToDraw = IntArray(7) { 0 }
            val weekBodyChildList = mutableListOf<RemoteViews>()

            // The row views are shared by all seven columns; drawBlocks adds each column's views
            // to them in column order.
            for (i in 0 until maxViewsInBlock) {
                val rowView =
                    RemoteViews(context.packageName, R.layout.widget_calendar_block_row)
                weekBodyChildList += rowView
                weekColView.addView(R.id.blocks, rowView)
            }

            for (i in 0 until 7) {
                // Dates run on without a break from from, so the last week can spill into the next
                // month.
                val colDate = from.plusDays((w * 7 + i).toLong())

                weekColView.setTextViewText(dateIds[i], colDate.dayOfMonth.toString())

                // Today gets a circle background and white text; other days clear the background
                // and use black text.
                if (colDate == todayDate) {
                    weekColView.setInt(
                        dateIds[i],
                        "setBackgroundResource",
                        R.drawable.bg_circle
                    )
                    weekColView.setTextColor(dateIds[i], 0xffffffff.toInt())
                } else {
                    weekColView.setInt(dateIds[i], "setBackgroundResource", 0)
                    weekColView.setTextColor(dateIds[i], 0xff000000.toInt())
                }

                drawBlocks(
                    context,
                    list,
                    i,
                    colDate,
                    freeToDraw,
                    weekBodyChildList,
                    maxViewsInBlock
                )

                // Tapping a column opens DayActivity for that column's date.
                weekColView.setOnClickPendingIntent(
                    colIds[i],
                    getDayViewIntent(context, colDate)
                )
            }

            weeksView.addView(R.id.weeks, weekColView)
        }

        return weeksView
    }

    private fun getDayViewIntent(context: Context, date: LocalDate): PendingIntent {
        val dayViewIntent = Intent()
        // The activity is started from a widget rather than an activity, so it needs a new task,
        // and CLEAR_TASK replaces whatever that task held.
        dayViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        dayViewIntent.setClass(context, DayActivity::class.java)
        dayViewIntent.putExtra("day_number", date.toJulianDay())
        // The data URI makes each day's intent distinct under Intent.filterEquals, which ignores
        // extras. Without it, all columns would share request code 0, and FLAG_UPDATE_CURRENT
        // would send every click to the last day written.
        dayViewIntent.setData(Uri.parse(date.toJulianDay().toString()))

        return PendingIntent.getActivity(
            context,
            0,
            dayViewIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

}
