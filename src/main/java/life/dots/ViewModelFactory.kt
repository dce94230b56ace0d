/*
 * Creates ViewModels whose direct superclass is BaseViewModel by calling their public
 * (Application, DotsDatabase) constructor. Deeper subclasses and other classes throw
 * IllegalArgumentException. A missing constructor makes getConstructor throw
 * NoSuchMethodException.
 */
package life.dots

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Singleton

import life.dots.database.DotsDatabase
import life.dots.ui.base.BaseViewModel

@Singleton
class ViewModelFactory @Inject constructor(
    val app: App,
    val db: DotsDatabase
) : ViewModelProvider.AndroidViewModelFactory(app) {

  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    return if (modelClass.superclass == BaseViewModel::class.java) {
      modelClass.getConstructor(Application::class.java, DotsDatabase::class.java).newInstance(app, db)
    } else throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
  }
}
