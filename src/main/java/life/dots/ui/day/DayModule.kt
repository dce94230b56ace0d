/*
 * Supplies this activity's own instance as the Context and its support fragment manager as the
 * FragmentManager for the day screen's graph, through static providers declared in the companion
 * object.
 */
package life.dots.ui.day

import android.content.Context
import android.support.v4.app.FragmentManager

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class DayModule {

    @Module
    companion object {
        @Provides @JvmStatic fun provideFragmentManager(activity: DayActivity): FragmentManager {
            return activity.supportFragmentManager
        }

        @Provides @JvmStatic fun provideContext(activity: DayActivity): Context {
            return activity
        }
    }
}
