/*
 * Shows a chart of per-day sums for one year, which the user picks from a spinner in the toolbar.
 * In onCreate the first recorded day number is read off the main thread and turned into the
 * spinner's range of years. Choosing a year pushes it into viewModel.year, and the view model
 * answers by emitting a new dayMap. onStart starts the view model before subscribing to dayMap,
 * and each map is drawn with the year currently held by viewModel.year.
 */
package life.dots.ui.blockchart

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.v7.widget.ThemedSpinnerAdapter
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.DateFormatSymbols
import life.dots.R
import life.dots.databinding.ActivityBlockChartBinding
import life.dots.extension.localDateOf
import life.dots.ui.base.BaseActivity
import org.threeten.bp.LocalDate
import timber.log.Timber

class BlockChartActivity : BaseActivity<ActivityBlockChartBinding>() {
    /**
     * Spinner adapter over year numbers that also implements ThemedSpinnerAdapter, so the dropdown
     * rows can be inflated with their own theme through the helper.
     */
    private class YearAdapter(context: Context, objects: Array<Int>): ArrayAdapter<Int>(context, R.layout.spinner_year, objects), ThemedSpinnerAdapter {
        private val mDropDownHelper: ThemedSpinnerAdapter.Helper = ThemedSpinnerAdapter.Helper(context)

        /**
         * A recycled convertView is reused; otherwise spinner_year is inflated through the
         * helper's inflater so the row takes the dropdown theme. The cast below needs that
         * layout's root to be a TextView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                val inflater = mDropDownHelper.dropDownViewInflater
                view = inflater.inflate(R.layout.spinner_year, parent, false)
            }
            view as TextView
            val item = getItem(position) as Int
            val title = "$item"
            view.text = title
            return view
        }

        override fun getDropDownViewTheme(): Resources.Theme? {
            return mDropDownHelper.dropDownViewTheme
        }

        override fun setDropDownViewTheme(theme: Resources.Theme?) {
            mDropDownHelper.dropDownViewTheme = theme
        }

    }

    lateinit var viewModel: BlockChartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_block_chart)
        setSupportActionBar(binding.toolbar)

        viewModel = getViewModel(BlockChartViewModel::class)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setupMonthHeader()
        // If the Maybe gives a first day, the spinner lists every year from that day's year
        // through the current year, so a first day two years back gives three entries. If it
        // completes without a value, only the current year is listed.
        viewModel.firstDayNumber
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( /* onNext */ Consumer {
                    val year = localDateOf(it).year
                    val lastYear = LocalDate.now().year

                    // If the first day's year were later than the current year, this range would
                    // be empty and the spinner would list nothing.
                    binding.spinner.adapter = YearAdapter(binding.toolbar.context, (year..lastYear).toList().toTypedArray())
                }, /* onError */ Consumer {
                    Timber.e(it)
                }, /* onComplete */ Action{
                    val year = LocalDate.now().year
                    binding.spinner.adapter = YearAdapter(binding.toolbar.context, (year..year).toList().toTypedArray())
                })

        // Every selection feeds viewModel.year, which the view model turns into a new day-sum
        // query.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                viewModel.year.onNext(parent.getItemAtPosition(position) as Int)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }


    /**
     * Child i gets short month name i, so the children must be in calendar order and no more
     * numerous than the array.
     */
    private fun setupMonthHeader() {
        val months = DateFormatSymbols().shortMonths
        for (i in 0 until binding.months.childCount) {
            val view = binding.months.getChildAt(i) as TextView
            view.text = months[i]
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onStart() {
        super.onStart()
        viewModel.onStart()

        viewModel.dayMap
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The !! relies on year already holding a value, which holds because the view
                    // model emits a map only after a year arrives.
                    binding.chart.setData(viewModel.year.value!!, it)
                }.addTo(disposablesOnStop)
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

}
