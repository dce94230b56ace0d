/*
 * Dagger module that provides a FragmentManager by returning the injected UpgradeActivity's
 * supportFragmentManager from a static companion method.
 */
package life.dots.ui.upgrade

import android.support.v4.app.FragmentManager

import dagger.Provides

@dagger.Module
abstract class UpgradeModule {

    @dagger.Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: UpgradeActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
