/*
 * Supplies a support FragmentManager for a TaskEditorActivity through the static
 * TaskEditorModule.provideFragmentManager, holding only the activity provider and no module
 * instance. get() asks for the activity on each call, and Preconditions.checkNotNull throws
 * instead of returning a null result.
 */
package life.dots.ui.editor;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskEditorModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<TaskEditorActivity> activityProvider;

  public TaskEditorModule_ProvideFragmentManagerFactory(
      Provider<TaskEditorActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(TaskEditorModule.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskEditorModule_ProvideFragmentManagerFactory create(
      Provider<TaskEditorActivity> activityProvider) {
    return new TaskEditorModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Direct form for a caller holding the activity, with the same null check as get().
   */
  public static FragmentManager proxyProvideFragmentManager(TaskEditorActivity activity) {
    return Preconditions.checkNotNull(TaskEditorModule.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
