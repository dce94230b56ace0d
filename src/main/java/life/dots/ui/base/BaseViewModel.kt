/*
 * Base view model holding the application and exposing a DotsDatabase as db.
 */
package life.dots.ui.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import life.dots.database.DotsDatabase

open class BaseViewModel(application: Application, val db: DotsDatabase) : AndroidViewModel(application) {

}
