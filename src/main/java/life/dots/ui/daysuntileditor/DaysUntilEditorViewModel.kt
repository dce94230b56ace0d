/*
 * Holds the DaysUntil being edited in a BehaviorSubject and runs every load, save and delete on
 * DatabaseExecutor. A loaded record is pushed into the subject. Upsert and delete then work on the
 * subject's current value, so they affect the loaded record when there is one.
 */
package life.dots.ui.daysuntileditor

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.DaysUntil
import life.dots.ui.base.BaseViewModel

class DaysUntilEditorViewModel(application: Application,
                               db: DotsDatabase) : BaseViewModel(application, db) {


  /**
   * Replays the latest record to new subscribers; hasValue tells other methods whether an existing
   * record was loaded.
   */
  val daysUntil = BehaviorSubject.create<DaysUntil>()

  private val disposals = CompositeDisposable()

  fun loadDaysUntil(daysUntilId: Long?) {
    if (daysUntilId == null) return

    DatabaseExecutor.execute {
      // When nothing is found, a blank DaysUntil is returned; any result whose day is 0 is not
      // emitted, so the subject stays empty.
      db.daysUntilDao.get(daysUntilId).blockingGet(DaysUntil()).apply {
        if (day != 0) {
          daysUntil.onNext(this)
        }
      }
    }
  }

  fun upsertDaysUntil(title: String, dayNumber: Int) {
    // Mutates the loaded record in place, or starts a new one; its id then chooses between insert
    // (null) and update.
    val d = if (daysUntil.hasValue()) daysUntil.value!! else DaysUntil()
    d.apply {
      this.title = title
      this.day = dayNumber
    }

    DatabaseExecutor.execute {
      if (d.id == null) {
        db.daysUntilDao.insert(d)
      } else {
        db.daysUntilDao.update(d)
      }
    }
  }

  fun deleteDaysUntil() {
    if (!daysUntil.hasValue()) return

    val d = daysUntil.value!!
    DatabaseExecutor.execute {
      db.daysUntilDao.delete(d)
    }
  }

  override fun onCleared() {
    super.onCleared()
  }

}
