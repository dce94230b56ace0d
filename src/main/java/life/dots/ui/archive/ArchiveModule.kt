/*
 * Dagger module that provides ArchiveActivity's support FragmentManager to its injection graph.
 */
package life.dots.ui.archive

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class ArchiveModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: ArchiveActivity): FragmentManager =
                activity.supportFragmentManager
    }
}
