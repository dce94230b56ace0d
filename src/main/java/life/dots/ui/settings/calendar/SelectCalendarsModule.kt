/*
 * Dagger module that gives the select-calendars screen's graph the activity's support
 * FragmentManager.
 */
package life.dots.ui.settings.calendar

import android.support.v4.app.FragmentManager

import dagger.Module
import dagger.Provides

@Module
abstract  class SelectCalendarsModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: SelectCalendarsActivity) : FragmentManager {
            return activity.supportFragmentManager
        }
    }

}
