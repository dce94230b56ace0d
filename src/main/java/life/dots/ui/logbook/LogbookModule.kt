/*
 * Dagger module whose static companion provider hands out the supportFragmentManager of a
 * DaysUntilEditorActivity.
 */
package life.dots.ui.logbook

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import life.dots.ui.daysuntileditor.DaysUntilEditorActivity

@Module
abstract class LogbookModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: DaysUntilEditorActivity): FragmentManager {
            return activity.supportFragmentManager
        }

    }

}
