package life.dots.ui.blockchart

import android.app.Application
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import life.dots.database.DotsDatabase
import life.dots.database.dao.DaySum
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseViewModel
import org.threeten.bp.LocalDate

class BlockChartViewModel(application: Application, db: DotsDatabase)
    : BaseViewModel(application, db) {

    /**
     * The activity treats an empty result as no recorded days.
     */
    var firstDayNumber: Maybe<Int> = db.dotDao.getFirstDay()

    var year = BehaviorSubject.create<Int>()

    val disposablesOnStop = CompositeDisposable()

    /**
     * Holds the last map so late subscribers get it at once.
     */
    val dayMap = BehaviorSubject.create<Map<Int, DaySum>>()

    fun onStart() {
        // distinctUntilChanged() skips only a repeat of the current year, so going back to an
        // earlier year queries it again.
        year.distinctUntilChanged()
                .subscribe {
                    // For 2018 the query runs from the Julian day of 2018-01-01 to that of
                    // 2019-01-01.
                    val from = LocalDate.ofYearDay(it, 1)
                    val to = from.plusYears(1)
                    // Only the first map from the query is used.
                    db.dotDao.getDaySumMap(from.toJulianDay(), to.toJulianDay()).take(1)
                            .subscribe { dayMap.onNext(it) }
                }
                .addTo(disposablesOnStop)
    }

    fun onStop() {
        // clear() keeps the container usable for the next onStart()
        disposablesOnStop.clear()
    }
}
