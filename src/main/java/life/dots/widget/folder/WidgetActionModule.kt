/*
 * A Dagger module that provides the FragmentManager of WidgetActionAddTaskActivity through a
 * static companion method, so no instance of the module is needed.
 */
package life.dots.widget.folder

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class WidgetActionModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: WidgetActionAddTaskActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
