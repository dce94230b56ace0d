/*
 * Screen for choosing which device calendars are visible. onCreate builds the view model, the
 * adapter and the list, then checks calendar read and write permissions. If they are held,
 * calendars load right away. If not, EasyPermissions asks for them and calls the annotated method
 * again once both are granted. Loading queries the calendar provider on an I/O thread and hands
 * the finished list to the adapter on the main thread. Visibility taps travel from the adapter to
 * the view model.
 */
package life.dots.ui.settings.calendar

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.CalendarContract
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import life.dots.R
import life.dots.databinding.ActivitySelectCalendarsBinding
import life.dots.ui.base.BaseActivity

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class SelectCalendarsActivity : BaseActivity<ActivitySelectCalendarsBinding>() {

    companion object {
        const val RC_CALENDAR = 1000
    }

    lateinit var adapter: CalendarAdapter
    lateinit var viewModel: SelectCalendarsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setBinding(R.layout.activity_select_calendars)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The view model must exist before the adapter is built, because the adapter keeps it to
        // save taps.
        viewModel = getViewModel(SelectCalendarsViewModel::class)

        adapter = CalendarAdapter(this, viewModel)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        checkPermissionAndLoadCalendars()
    }

    /**
     * EasyPermissions can call this again after a grant only because onRequestPermissionsResult
     * forwards results to it.
     */
    @AfterPermissionGranted(RC_CALENDAR)
    private fun checkPermissionAndLoadCalendars() {

        if (EasyPermissions.hasPermissions(this,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR)) {
            loadCalendars()
        } else {
            // Until the user grants access, nothing is loaded and the list shows no rows.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_calendar_rationale),
                    RC_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The activity closes on the toolbar Up arrow, but the item still goes to the
            // superclass.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    @SuppressLint("MissingPermission")
    private fun loadCalendars() {

        // The provider query runs off the main thread; only the adapter update comes back to it.
        Schedulers.io().scheduleDirect {

            val items = ArrayList<CalendarAdapter.CalendarInfo>()

            // Rows are sorted by account, then by display name, and the column indexes read below
            // follow this projection. If query returns null, no rows are read and the adapter gets
            // an empty list.
            contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    arrayOf(
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.VISIBLE, CalendarContract.Calendars.CAL_SYNC1),
                    null,
                    null,
                    CalendarContract.Calendars.ACCOUNT_NAME + " ASC, " + CalendarContract.Calendars.CALENDAR_DISPLAY_NAME + " ASC")?.use {

                while (it.moveToNext()) {
                    val calendar = CalendarAdapter.CalendarInfo(
                            id = it.getLong(0),
                            name = it.getString(1),
                            account = it.getString(2),
                            visible = it.getInt(3) == 1)

                    Timber.i("aaaaaaaaaaaa ${it.getString(1)}${it.getString(4)}")
                    items.add(calendar)
                }
            }

            // The adapter is set on the main thread because its setter calls notifyDataSetChanged.
            AndroidSchedulers.mainThread().scheduleDirect {
                adapter.items = items
            }
        }
    }

}
