/*
 * Supplies a FragmentManager to Dagger through the static
 * FolderManagementModule.provideFragmentManager, using the activity that activityProvider returns
 * on each get(). Unlike the Companion-based factory in this package, it holds no module instance.
 */
package life.dots.ui.foldermanagement;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.ui.editor.TaskEditorActivity;

public final class FolderManagementModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<TaskEditorActivity> activityProvider;

  public FolderManagementModule_ProvideFragmentManagerFactory(
      Provider<TaskEditorActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  return proxyProvideFragmentManager(activityProvider.get());
  }

  public static FolderManagementModule_ProvideFragmentManagerFactory create(
      Provider<TaskEditorActivity> activityProvider) {
    return new FolderManagementModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Callable directly when an activity is already at hand; a null result raises
   * NullPointerException rather than being returned.
   */
  public static FragmentManager proxyProvideFragmentManager(TaskEditorActivity activity) {
    return Preconditions.checkNotNull(
        FolderManagementModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
