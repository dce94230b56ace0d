/*
 * Dagger module for the main activity. It generates fragment-scoped injectors for the calendar and
 * folder fragments and supplies the activity's support FragmentManager.
 */
package life.dots.ui.main

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import life.dots.di.FragmentScoped
import life.dots.ui.main.calendar.CalendarFragment
import life.dots.ui.main.folder.FolderFragment

@Module
abstract class MainModule {

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun calFragment(): CalendarFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun folderFragment(): FolderFragment

    @Module
    companion object {

        /**
         * JvmStatic lets Dagger call this provider as a static method, without needing an instance
         * of the module.
         */
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: MainActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
