/*
 * Supplies Dagger with the editor activity's support FragmentManager through a static companion
 * provider, so no module instance is needed.
 */
package life.dots.ui.daysuntileditor

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides

@Module
abstract class DaysUntilEditorModule {

  @Module
  companion object {

    @Provides
    @JvmStatic
    fun provideFragmentManager(activity: DaysUntilEditorActivity): FragmentManager = activity.supportFragmentManager
  }
}
