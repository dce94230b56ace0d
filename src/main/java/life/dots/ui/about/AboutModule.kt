/*
 * Dagger module that supplies AboutActivity's support FragmentManager through a static provider in
 * its companion object.
 */
package life.dots.ui.about

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides

@Module
abstract class AboutModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: AboutActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
