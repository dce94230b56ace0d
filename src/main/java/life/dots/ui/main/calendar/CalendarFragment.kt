/*
 * Shows a calendar as a vertical list of week rows, tracks which month is in view while scrolling
 * and loads that month's tasks once scrolling stops. onViewCreated wires the WeekAdapter, the snap
 * helper and two scroll streams into CalendarViewModel, and setupRowHeight attaches the adapter
 * only after the first layout pass, so each row can be one sixth of the free height. onStart
 * subscribes to viewModel.items and rebinds the visible rows on each emission, and onStop ends
 * that subscription through disposablesOnStop. Calendar permissions are requested unless
 * settings.isFirst(), and a granted READ_CALENDAR makes the view model requery.
 */
package life.dots.ui.main.calendar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.text.DateFormatSymbols
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import life.dots.R
import life.dots.Settings
import life.dots.databinding.DialogDayBinding
import life.dots.databinding.FragmentCalendarBinding
import life.dots.extension.toJulianDay
import life.dots.model.Block
import life.dots.ui.base.BaseFragment
import life.dots.ui.day.DayActivity
import life.dots.ui.main.MainActivity
import life.dots.ui.main.MainViewModel
import life.dots.ui.widget.CalendarIcons
import life.dots.ui.widget.CalendarSnapHelper
import life.dots.ui.widget.OverDrawDividerDecoration
import life.dots.util.DateTimeUtils
import life.dots.util.statusBarHeight
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import pub.devrel.easypermissions.EasyPermissions

/**
 * Built by constructor injection; the init block sets layoutId for BaseFragment, and binding is
 * used from onViewCreated on.
 */
class CalendarFragment @Inject constructor(): BaseFragment<FragmentCalendarBinding>() {

    companion object {
        /**
         * Request code that ties the permission result back to checkPermissionAndLoadCalendars.
         */
        private const val RC_CALENDAR = 2000
    }

    init {
        layoutId = R.layout.fragment_calendar
    }

    /**
     * These are assigned in onViewCreated, which the fragment lifecycle runs before onStart reads
     * adapter and viewModel.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: CalendarViewModel

    lateinit var adapter: WeekAdapter

    @Inject lateinit var settings: Settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        mainViewModel = getViewModel(MainViewModel::class)
        viewModel = getViewModel(CalendarViewModel::class)

        setupWeekHeader()

        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
        adapter = WeekAdapter(context, settings, binding.recycler, viewModel)
        adapter.showDayDialog = this::showDayDialog
        binding.recycler.setHasFixedSize(true)
        binding.recycler.scrollToPosition(adapter.getTodayPosition())
        binding.recycler.addItemDecoration(OverDrawDividerDecoration(context, 1))

        val snapHelper = CalendarSnapHelper(adapter)
        snapHelper.attachToRecyclerView(binding.recycler)

        // throttleLast emits at most one position per 100 ms, the latest one, on the main thread
        // that the layout manager and adapter belong to. distinctUntilChanged works on row
        // positions, not months, so the same month can be pushed again as rows change.
        RxRecyclerView.scrollEvents(binding.recycler)
                .throttleLast(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { layoutManager.findFirstVisibleItemPosition() }
                .filter { it != RecyclerView.NO_POSITION }
                .distinctUntilChanged()
                .subscribe({
                    // position of top-left corner and converts into position of center of screen(the month)
                    val date = adapter.getDateAt(it).plusDays(6).withDayOfMonth(1)
                    // If the top row starts three days before a month ends, plusDays(6) lands in
                    // the next month, so that next month is published.
                    viewModel.month.onNext(date)
                }, {
                    /* ignore */
                }).addTo(disposablesOnDestroy)

        RxRecyclerView.scrollStateChanges(binding.recycler)
                .filter { it == RecyclerView.SCROLL_STATE_IDLE }
                .subscribe({
                    // Once scrolling settles, this picks the month start nearest the top row. With
                    // firstVisible 10, d1 8 and d2 13, |2| < |3| keeps date. With firstVisible 12,
                    // |4| > |1| picks date2, and a tie also picks date2.
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val date = adapter.getDateAt(firstVisible).with(TemporalAdjusters.firstDayOfMonth())
                    val date2 = date.plusMonths(1)
                    val d1 = adapter.calcPositionAt(date)
                    val d2 = adapter.calcPositionAt(date2)
                    val target =
                            if (firstVisible == d1 || abs(firstVisible - d1) < abs(firstVisible - d2))
                                date
                            else
                                date2

                    // Only the month picked at rest is loaded, not each month passed while
                    // scrolling.
                    viewModel.loadTaskList(target)
                })
                .addTo(disposablesOnDestroy)

        setupRowHeight()

        // On the first launch the calendar permission request is skipped.
        if (!settings.isFirst()) {
            checkPermissionAndLoadCalendars()
        }
    }

    private fun setupRowHeight() {
        // activity!! throws if the fragment is not attached when this runs.
        val rootView: View = activity!!.window.decorView.rootView
        val contentView: View = rootView.findViewById(android.R.id.content)
        RxView.globalLayouts(rootView)
                .map(VoidToUnit)
                .take(1)
                .subscribe {
                    val barHeight = statusBarHeight()
                    val toolbarHeight = (activity as MainActivity).binding.toolbar.height
                    val weekHeaderHeight = binding.week0.height
                    val contentHeight = contentView.height
                    val bottomNavHeight = 0
                    // Six week rows fill the space left under the status bar, toolbar and weekday
                    // header. For example, (1920 - 72 - 168 - 48) / 6 = 272 px. Integer division
                    // drops any remainder, and bottomNavHeight adds nothing while it is 0.
                    val rowHeight = (contentHeight - barHeight - toolbarHeight - weekHeaderHeight + bottomNavHeight) / 6
                    // The adapter is attached only after rowHeight is set, so no row is bound
                    // before its height is known; take(1) means this measurement runs once.
                    adapter.rowHeight = rowHeight
                    binding.recycler.adapter = adapter
                }
    }

    private fun setupWeekHeader() {
        val week = arrayOf(binding.week0, binding.week1, binding.week2, binding.week3, binding.week4, binding.week5, binding.week6)
        val dayOfWeeks = DateFormatSymbols.getInstance().shortWeekdays
        for ((i, textView) in week.withIndex()) {
            // shortWeekdays is indexed by Calendar day constants starting at 1 and leaves index 0
            // unused, so i + 1 maps week0 to week6 onto Sunday to Saturday.
            textView.text = dayOfWeeks[i + 1].toUpperCase()
        }
    }

    override fun onStart() {
        super.onStart()

        val today = LocalDate.now()
        // today is reset on each start, so the highlighted day follows the date after the app
        // returns.
        adapter.today = today
        viewModel.items
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Rather than notifying the adapter, each attached row is rebound in place
                    // with the new map. With no children, 0..-1 is an empty range and nothing is
                    // rebound.
                    adapter.dataMap = it

                    val count: Int = binding.recycler.childCount
                    for (i in 0..(count - 1)) {
                        val holder = binding.recycler.getChildViewHolder(binding.recycler.getChildAt(i)) as WeekAdapter.WeekHolder
                        holder.bind(position = holder.adapterPosition)
                    }
                }
                .addTo(disposablesOnStop)
        // The items subscription is made before the view model is started.
        viewModel.onStart()
    }

    override fun onStop() {
        // The view model is stopped before the fragment's own onStop.
        viewModel.onStop()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calendar, menu)

        val mi = menu.findItem(R.id.action_today)
        // The icon list is indexed by day of month minus one, so day 1 reads index 0 and day 31
        // reads index 30.
        val iconId = CalendarIcons.icons[LocalDate.now().dayOfMonth - 1]
        mi.setIcon(iconId)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_today -> {
                val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
                // An offset of 0 puts today's week row at the very top.
                layoutManager.scrollToPositionWithOffset(adapter.getTodayPosition(), 0)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDayDialog(date: LocalDate, blocks: ArrayList<Block>?) {
        val binding = DialogDayBinding.inflate(layoutInflater)
        binding.open.setOnClickListener {
            val intent = Intent(context, DayActivity::class.java)
            // DayActivity gets the day as a Julian day number under the key "day_number".
            intent.putExtra("day_number", date.toJulianDay())
            context?.startActivity(intent)
        }
        // context!! throws if the fragment has been detached by the time a day is tapped.
        val dialog = AlertDialog.Builder(context!!)
                .setView(binding.root)
                .create()
        binding.date.text = DateTimeUtils.medium(date)

        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // blocks may be null and is passed to EventAdapter unchanged.
        binding.recycler.adapter = EventAdapter(context!!, blocks)

        dialog.show()
    }

    private fun checkPermissionAndLoadCalendars() {
        activity?.let {
            // If either permission is missing, both are requested together, with the rationale
            // string shown by EasyPermissions.
            if (!EasyPermissions.hasPermissions(it, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_calendar_rationale),
                        RC_CALENDAR, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the result on to EasyPermissions, which may dispatch its own callbacks; the check
        // below runs either way.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == RC_CALENDAR) {
            // 許可されたかどうか
            for ((i, s) in permissions.withIndex()) {
                // Only the READ_CALENDAR result matters here, so a grant of WRITE_CALENDAR alone
                // does not requery.
                if (s == Manifest.permission.READ_CALENDAR) {
                    val result = grantResults[i]
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        viewModel.requery()
                    }
                }
            }
        }
    }

}
