/*
 * Dagger module that supplies the FragmentManager for DaysUntilActivity. It takes it from the
 * activity's supportFragmentManager through a static provider on the companion object.
 */
package life.dots.ui.daysuntil

import android.support.v4.app.FragmentManager

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class DaysUntilModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun provideFragmentManager(activity: DaysUntilActivity): FragmentManager = activity.supportFragmentManager
    }

}
