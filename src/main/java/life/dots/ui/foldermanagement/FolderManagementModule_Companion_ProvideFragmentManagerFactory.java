/*
 * Supplies a FragmentManager to Dagger by passing the activity from activityProvider to
 * provideFragmentManager on the stored FolderManagementModule.Companion. get() fetches the
 * activity again on every call and hands it, with the Companion, to proxyProvideFragmentManager.
 */
package life.dots.ui.foldermanagement;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.ui.editor.TaskEditorActivity;

public final class FolderManagementModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final FolderManagementModule.Companion module;

  private final Provider<TaskEditorActivity> activityProvider;

  public FolderManagementModule_Companion_ProvideFragmentManagerFactory(
      FolderManagementModule.Companion module,
      Provider<TaskEditorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  return proxyProvideFragmentManager(module, activityProvider.get());
  }

  public static FolderManagementModule_Companion_ProvideFragmentManagerFactory create(
      FolderManagementModule.Companion module,
      Provider<TaskEditorActivity> activityProvider) {
    return new FolderManagementModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException with the message below if the Companion returns null, so users of
   * this binding never receive a null manager.
   */
  public static FragmentManager proxyProvideFragmentManager(
      FolderManagementModule.Companion instance, TaskEditorActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
