/*
 * Wires the morning screen for injection: CategoryFragment gets a fragment-scoped injector, and
 * the FragmentManager comes from the hosting MorningActivity's support fragment manager.
 */
package life.dots.ui.morning

import android.support.v4.app.FragmentManager

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

import life.dots.di.FragmentScoped

/**
 * Morning fragments module.
 */
@Module
abstract class MorningModule {

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun categoryFragment(): CategoryFragment

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: MorningActivity): FragmentManager {
            return activity.supportFragmentManager
        }

    }

}
