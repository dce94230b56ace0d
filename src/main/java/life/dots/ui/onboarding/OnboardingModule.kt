/*
 * A Dagger module that supplies the onboarding activity's support FragmentManager to its injection
 * graph.
 */
package life.dots.ui.onboarding

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class OnboardingModule {
    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: OnboardingActivity): FragmentManager {
            return activity.supportFragmentManager
        }

    }
}
