package life.dots.ui.widget

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.View
import android.widget.Scroller

import life.dots.ui.main.calendar.WeekAdapter

import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Snaps a vertical week list so that the first week of a month sits at the top. The adapter
 * converts between positions and dates.
 */
class CalendarSnapHelper(val adapter: WeekAdapter) : RecyclerView.OnFlingListener() {

    var recycler: RecyclerView? = null

    private var gravityScroller: Scroller? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Set by any actual movement, so reaching idle without scrolling triggers no snap. The
        // snap's own scroll sets it too, so one more snapToTarget runs at idle. That pass stops
        // once the target's top is 0 and dy is 0.
        var scrolled = false

        override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (scrolled) {
                    scrolled = false
                    snapToTarget()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            if (dx != 0 || dy != 0) {
                scrolled = true
            }
        }
    }

    /**
     * Below the minimum velocity this returns false, so RecyclerView flings normally and the
     * scroll listener snaps when it goes idle.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val layoutManager = recycler?.layoutManager ?: return false

        val minFlingVelocity = recycler!!.minFlingVelocity
        return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity) && snapFromFling(layoutManager, velocityX, velocityY)
    }

    /**
     * Attaches the [CalendarSnapHelper] to the provided RecyclerView, by calling
     * [RecyclerView.setOnFlingListener].
     * You can call this method with `null` to detach it from the current RecyclerView.
     *
     * @param recyclerView The RecyclerView instance to which you want to add this helper or
     * `null` if you want to remove CalendarSnapHelper from the current
     * RecyclerView.
     *
     * @throws IllegalStateException if an instance of `OnFlingListener` is already set to the
     * `recyclerView`.
     *
     * @see RecyclerView.setOnFlingListener
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recycler == recyclerView) {
            return // nothing to do
        }
        if (recycler != null) {
            destroyCallbacks()
        }
        recycler = recyclerView
        if (recycler != null) {
            setupCallbacks()
            // Snaps right away, so a list attached mid-month starts out aligned.
            gravityScroller = Scroller(recycler!!.context)
            snapToTarget()
        }
    }

    @Throws(IllegalStateException::class)
    private fun setupCallbacks() {
        // By this point recycler already points at the new view.
        if (recycler?.onFlingListener != null) {
            throw IllegalStateException("An instance of OnFlingListener already set.")
        }
        recycler?.addOnScrollListener(scrollListener)
        recycler?.onFlingListener = this
    }

    private fun destroyCallbacks() {
        recycler?.removeOnScrollListener(scrollListener)
        recycler?.onFlingListener = null
    }

    /**
     * Helper method to facilitate for snapping triggered by a fling.
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached
     * [RecyclerView].
     * @param velocityX     The velocity along the x axis.
     * @param velocityY     The velocity along the y axis.
     *
     * @return `true` it is was possible to snap, `false` otherwise.
     */
    private fun snapFromFling(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
    ): Boolean {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return false
        }

        val smoothScroller = createScroller(layoutManager, velocityY) ?: return false

        val targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false
        }

        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
        return true
    }

    /**
     * Scrolls to the first week of whichever month start, current or next, is closest to the
     * first visible item. Only works with a [LinearLayoutManager].
     */
    fun snapToTarget() {
        val layoutManager = recycler?.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION) return

        val currentDate = adapter.getDateAt(firstVisibleItem).with(TemporalAdjusters.firstDayOfMonth())
        val nextMonthDate = currentDate.plusMonths(1)
        var targetItem = adapter.calcPositionAt(currentDate)
        val nextMonthItem = adapter.calcPositionAt(nextMonthDate)
        // Ties go to the next month. For example, with first visible 10, this month at 8 and next
        // month at 12, both are 2 away, so it picks 12.
        if (firstVisibleItem != targetItem) {
            if (Math.abs(firstVisibleItem - targetItem) >= Math.abs(firstVisibleItem - nextMonthItem)) {
                targetItem = nextMonthItem
            }
        }

        // A velocity of 0 makes the duration come from calculateTimeForDeceleration.
        val scroller = createScroller(layoutManager, 0) ?: return
        scroller.targetPosition = targetItem
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * Creates the smooth scroller used for snapping; its duration depends on the given velocity.
     * If the LayoutManager is not a [RecyclerView.SmoothScroller.ScrollVectorProvider], it
     * will not be able to provide a calculated scroll vector and therefore no
     * [RecyclerView.SmoothScroller] will be created and returned.
     *
     * @return the SmoothScroller or null if none is found.
     */
    private fun createScroller(layoutManager: RecyclerView.LayoutManager, velocityY: Int): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return null
        }
        return object : LinearSmoothScroller(recycler!!.context) {

            val MIN_FLING_VELOCITY = 400
            val MAX_SETTLE_DURATION = 600

            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                if (recycler == null) return

                // The target's top offset is the distance to scroll. dx is always 0.
                val snapDistances = calculateDistanceToFinalSnap(recycler!!.layoutManager, targetView)!!
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                // The target is already aligned, so no action is queued and the scroll ends
                // without moving.
                if (dy == 0) return

                val time = Math.abs(velocityY)
                        .let {
                            // Four times the time the fling speed needs to cover dy. For example,
                            // 300px at 1500px/s gives 200ms, times 4 is 800ms, which is then
                            // capped at 600.
                            if (it >= MIN_FLING_VELOCITY) Math.round(Math.abs(dy.toFloat() / it) * 1000) * 4
                            else calculateTimeForDeceleration(dy)
                        }

                val dt = time.coerceAtMost(MAX_SETTLE_DURATION)

                // A duration of 0 would leave the action untouched.
                if (dt > 0) {
                    action.update(dx, dy, dt, null)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // 100ms per inch; at 320dpi that is 0.3125ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

    /**
     * Finds the position to snap to after a fling: the start of the next month when flinging
     * forward, otherwise the start of the current month.
     *
     * @param layoutManager The [RecyclerView.LayoutManager] associated with the attached
     * [RecyclerView].
     * @return the position to snap to or [RecyclerView.NO_POSITION] if there are no items.
     */
    private fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
    ): Int {
        // Assumes a LinearLayoutManager; any other type throws ClassCastException here.
        val linearLayoutManager = layoutManager as LinearLayoutManager

        val targetPos: Int

        val itemCount = linearLayoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION

        var firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val currentDate = adapter.getDateAt(firstVisibleItem).with(TemporalAdjusters.firstDayOfMonth())

        // A positive velocityY (forward) targets next month's start; zero or negative targets this
        // month's. velocityX is ignored.
        targetPos = if (velocityY > 0) {
            val nextMonthDate = currentDate.plusMonths(1)
            adapter.calcPositionAt(nextMonthDate)
        } else {
            adapter.calcPositionAt(currentDate)
        }
        return targetPos
    }

    /**
     * Gives the unbounded end offset of a fling starting at (0, 0). Valid only after
     * attachToRecyclerView, which creates gravityScroller.
     */
    fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val outDist = IntArray(2)
        gravityScroller!!.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE)
        outDist[0] = gravityScroller!!.finalX
        outDist[1] = gravityScroller!!.finalY
        return outDist
    }

    /**
     * Puts the view's top at the top of the list; horizontal distance is always 0.
     */
    fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
    ): IntArray? {
        val out = IntArray(2)
        out[1] = targetView.top

        return out
    }

    companion object {

        /**
         * The millisecond per inch speed used with [LinearSmoothScroller].
         */
        const val MILLISECONDS_PER_INCH = 100f
    }
}
