/*
 * Dagger module that supplies the `TaskEditorActivity`'s support `FragmentManager` as a dependency
 * through a static provider.
 */
package life.dots.ui.foldermanagement

import android.support.v4.app.FragmentManager

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import life.dots.ui.editor.TaskEditorActivity

@Module
abstract class FolderManagementModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: TaskEditorActivity): FragmentManager = activity.supportFragmentManager
    }
}
