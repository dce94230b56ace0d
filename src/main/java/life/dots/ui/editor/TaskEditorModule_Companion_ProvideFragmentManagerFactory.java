/*
 * Supplies a support FragmentManager for a TaskEditorActivity by calling provideFragmentManager on
 * a held TaskEditorModule.Companion instance, passing it the activity from the provider. get() and
 * the static proxy both apply Preconditions.checkNotNull, so a null result throws with the given
 * message rather than reaching the tab adapter or other dependents.
 */
package life.dots.ui.editor;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskEditorModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final TaskEditorModule.Companion module;

  private final Provider<TaskEditorActivity> activityProvider;

  public TaskEditorModule_Companion_ProvideFragmentManagerFactory(
      TaskEditorModule.Companion module, Provider<TaskEditorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched anew on each call, so each FragmentManager comes from whatever
    // activity the provider returns then.
    return Preconditions.checkNotNull(module.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskEditorModule_Companion_ProvideFragmentManagerFactory create(
      TaskEditorModule.Companion module, Provider<TaskEditorActivity> activityProvider) {
    return new TaskEditorModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Same call and null check as get(), for a caller that already holds the companion and activity.
   */
  public static FragmentManager proxyProvideFragmentManager(TaskEditorModule.Companion module,
      TaskEditorActivity activity) {
    return Preconditions.checkNotNull(module.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
