/*
 * Shows one day's plan as a tabbed pager of categories under a collapsing app bar whose colours
 * follow each page's colour while swiping. onCreate builds the pager before it subscribes to the
 * view model, so category updates always find an adapter to fill. It then pushes the stored day
 * into the view model's date stream. The day kept in settings is the shared state: the title and
 * the calendar popup read it, and picking a date writes it before emitting it again.
 */
package life.dots.ui.morning

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.CalendarView
import android.widget.PopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.util.Calendar

import javax.inject.Inject

import life.dots.R
import life.dots.Settings
import life.dots.databinding.ActivityMorningBinding
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseActivity
import life.dots.util.ColorUtils
import life.dots.util.DateTimeUtils

import org.threeten.bp.LocalDate

class MorningActivity : BaseActivity<ActivityMorningBinding>() {

    /**
     * Created in setupPager; it is replaced with a new list whenever the view model emits
     * categories.
     */
    lateinit var adapter: MorningFragmentAdapter

    @Inject
    lateinit var settings: Settings

    lateinit var viewModel: MorningViewModel

    /**
     * Reused for every blend of page and foreground colours during swipes.
     */
    val argbEvaluator = ArgbEvaluator()

    /**
     * With the default factor the output is the input squared, so text fades out faster as the bar
     * nears its collapsed height.
     */
    private val interpolator = AccelerateInterpolator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_morning)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupTitle()
        setupPager()
        // Fade the quote and phrase out as the app bar collapses.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The fade range stops a toolbar height short of full collapse. Example:
                // totalScrollRange 400 and toolbar 100 give scrollRange 300; offset -150 leaves
                // 150, so alpha is 0.5 and 0.25 after interpolation. Offset -350 gives -50, which
                // is clamped to 0, so the text is already invisible.
                val scrollRange = appBarLayout!!.totalScrollRange - binding.toolbar.height
                var currentScroll = scrollRange + verticalOffset
                currentScroll = if (currentScroll < 0) 0 else currentScroll
                val alpha = currentScroll.toFloat() / scrollRange
                val alphaInterp = interpolator.getInterpolation(alpha)
                binding.quoteOpen.alpha = alphaInterp
                binding.quoteClose.alpha = alphaInterp
                binding.phrase.alpha = alphaInterp
            }
        })

        viewModel = getViewModel(MorningViewModel::class)

        // setupTitle reads settings.day rather than the emitted value, so callers must store the
        // day before emitting it; repeated equal days do not redraw the title.
        viewModel.date.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setupTitle()
                }.addTo(disposablesOnDestroy)

        // A new list replaces the old one; because the adapter returns POSITION_NONE,
        // notifyDataSetChanged rebuilds every page.
        viewModel.categoryData.observeOn(AndroidSchedulers.mainThread()).subscribe {
            adapter.dataList = it
            adapter.notifyDataSetChanged()
        }.addTo(disposablesOnDestroy)

        // Starts the date stream with the day kept in settings.
        viewModel.date.onNext(settings.day)
    }

    private fun setupTitle() {
        supportActionBar?.title = getString(R.string.plan_for_fmt, DateTimeUtils.date(localDateOf(settings.day)))
    }

    /**
     * Setups viewpager
     */
    private fun setupPager() {
        // The progress indicator is hidden as soon as the pager is set up.
        binding.progress.visibility = View.GONE

        adapter = MorningFragmentAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {}
            // positionOffset runs from 0 to 1 while moving from page position toward position + 1,
            // so the colours blend in proportion to the swipe.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Calculate fading background color.
                val color: Int
                val fgColor: Int
                // The last page has no next page to blend toward, so it uses its own colour as is.
                if (position < adapter.count - 1) {
                    val bgFrom = adapter.getColor(position)
                    val bgTo = adapter.getColor(position + 1)
                    color = argbEvaluator.evaluate(positionOffset, bgFrom, bgTo) as Int
                    // Each page's foreground is black or white, picked by contrastColor against
                    // that page's background, and the two are then blended like the background.
                    val fgFrom = ColorUtils.contrastColor(bgFrom, Color.BLACK, Color.WHITE)
                    val fgTo = ColorUtils.contrastColor(bgTo, Color.BLACK, Color.WHITE)
                    fgColor = argbEvaluator.evaluate(positionOffset, fgFrom, fgTo) as Int
                } else {
                    color = adapter.getColor(position)
                    fgColor = ColorUtils.contrastColor(color, Color.BLACK, Color.WHITE)
                }
                binding.appBar.setBackgroundColor(color)
                // An existing ColorDrawable scrim has its colour changed in place; otherwise a new
                // scrim colour is set.
                if (binding.collapsingToolbar.contentScrim is ColorDrawable) {
                    (binding.collapsingToolbar.contentScrim as ColorDrawable).color = color
                } else {
                    binding.collapsingToolbar.setContentScrimColor(color)
                }
                // The bitwise AND keeps fgColor's RGB and clamps its alpha to 128. An opaque white
                // 0xFFFFFFFF becomes 0x80FFFFFF, a half-transparent white for the unselected tabs.
                val srcTabFgColor = Color.argb(128, 255, 255, 255) and fgColor
                binding.tabs.setTabTextColors(srcTabFgColor, fgColor)
                binding.tabs.setSelectedTabIndicatorColor(fgColor)
                binding.toolbar.setTitleTextColor(fgColor)
                binding.phrase.setTextColor(fgColor)
                binding.quoteOpen.imageTintList = ColorStateList.valueOf(fgColor)
                binding.quoteClose.imageTintList = ColorStateList.valueOf(fgColor)
                binding.toolbar.navigationIcon?.setTint(fgColor)
                // Menu icons are tinted one by one, since only the title and navigation icon have
                // their own setters.
                for (i in 0 until binding.toolbar.menu.size()) {
                    binding.toolbar.menu.getItem(i).icon?.setTint(fgColor)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_morning, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home closes the screen. Selecting the date opens the popup and then falls through to the
        // superclass result.
        when (item!!.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_select_date -> {
                showCalendar()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showCalendar() {
        val popup = PopupWindow(this)
        val contentView = LayoutInflater.from(this).inflate(R.layout.popup_calendar, null)
        popup.contentView = contentView

        val calendarView = contentView.findViewById<CalendarView>(R.id.calendar)
        val cal = Calendar.getInstance()
        // Calendar months count from zero and LocalDate months from one, so 5 March is set as
        // month 2.
        localDateOf(settings.day).also { date -> cal.set(date.year, date.monthValue - 1, date.dayOfMonth) }
        calendarView.date = cal.timeInMillis
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            settings.day = LocalDate.of(year, month + 1, dayOfMonth).toJulianDay()
            viewModel.date.onNext(settings.day)
            popup.dismiss()
        }
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popup.isOutsideTouchable = true
        popup.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        popup.elevation = 0F
        // The popup spans the full screen width and drops down just under the toolbar.
        popup.width = resources.displayMetrics.widthPixels
        popup.showAsDropDown(binding.toolbar, 0, 0, Gravity.BOTTOM or Gravity.START)
    }
}
