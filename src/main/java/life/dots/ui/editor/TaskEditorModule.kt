/*
 * Dagger module for the task editor screen. It contributes injectors for `DateFragment` and
 * `NoteFragment` under `FragmentScoped`, and provides the `TaskEditorActivity`'s support
 * `FragmentManager`.
 */
package life.dots.ui.editor

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import life.dots.di.FragmentScoped

@Module
abstract class TaskEditorModule {
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun dateFragment(): DateFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun noteFragment(): NoteFragment

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: TaskEditorActivity): FragmentManager {
            // `TaskEditorTabAdapter` is built with this manager.
            return activity.supportFragmentManager
        }
    }
}
