/*
 * Holds the calendar screen's state as Rx subjects: the first day of the shown month, a title
 * derived from it, and the per-day blocks loaded for it. Each new month value pushes a new title
 * through the subscription made in init. loadTaskList queries DaoFacade and forwards each result
 * map to items. onStart and requery force a reload, onStop drops the live query, and onCleared
 * releases everything.
 */
package life.dots.ui.main.calendar

import android.app.Application
import android.view.View

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import life.dots.database.DotsDatabase
import life.dots.database.dao.DaoFacade
import life.dots.model.Block
import life.dots.ui.base.BaseViewModel
import life.dots.ui.main.MainActivity
import life.dots.util.DateTimeUtils

import org.threeten.bp.LocalDate

class CalendarViewModel(application: Application, db: DotsDatabase) : BaseViewModel(application, db), MainActivity.PageItemDelegate {

    val disposables = CompositeDisposable()
    var itemDisposable: Disposable? = null
    var lastQueryMonth: LocalDate? = null
    val title = BehaviorSubject.createDefault<CharSequence>("")
    override val inputCardVisibility = BehaviorSubject.createDefault<Int>(View.GONE)
    override val actionModeTitle = BehaviorSubject.createDefault<CharSequence>("0")
    /**
     * It starts at day one of the current month, and that value is what loadTaskList compares with
     * lastQueryMonth.
     */
    val month = BehaviorSubject.createDefault<LocalDate>(LocalDate.now().withDayOfMonth(1))
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the maps loaded after it
     * subscribes.
     */
    val items = PublishSubject.create<HashMap<LocalDate, ArrayList<Block>>>()

    init {
        title.onNext(displayMonth)
        month.subscribe { date -> title.onNext(displayMonth) }.addTo(disposables)
    }

    override fun onCleared() {
        itemDisposable?.dispose()
        disposables.clear()
        super.onCleared()
    }

    fun loadTaskList(date: LocalDate, force: Boolean = false) {
        // A repeat request for the same date is skipped unless forced, and the old subscription is
        // disposed first, so only one query feeds items.
        if (lastQueryMonth == date && !force) return
        lastQueryMonth = date
        itemDisposable?.dispose()
        itemDisposable = DaoFacade(db).loadTaskList(getApplication(), date)
                .subscribe { x ->
                    items.onNext(x)
                }
    }

    fun onStart() {
        loadTaskList(month.value, true)
    }

    fun onStop() {
        itemDisposable?.dispose()
    }

    fun requery() {
        loadTaskList(month.value, true)
    }

    private val displayMonth: String
        get() = DateTimeUtils.month(getApplication(), month.value)
}
