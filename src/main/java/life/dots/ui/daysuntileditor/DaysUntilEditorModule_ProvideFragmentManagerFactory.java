/*
 * Supplies a support FragmentManager for a DaysUntilEditorActivity through the static
 * DaysUntilEditorModule.provideFragmentManager, so unlike the Companion-based factory no module
 * instance is kept. get() asks the provider for the activity on each call, and a null result fails
 * Preconditions.checkNotNull instead of being returned.
 */
package life.dots.ui.daysuntileditor;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaysUntilEditorModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<DaysUntilEditorActivity> activityProvider;

  public DaysUntilEditorModule_ProvideFragmentManagerFactory(
      Provider<DaysUntilEditorActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(DaysUntilEditorModule.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaysUntilEditorModule_ProvideFragmentManagerFactory create(
      Provider<DaysUntilEditorActivity> activityProvider) {
    return new DaysUntilEditorModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Direct form for a caller holding the activity, with the same null check as get().
   */
  public static FragmentManager proxyProvideFragmentManager(DaysUntilEditorActivity activity) {
    return Preconditions.checkNotNull(DaysUntilEditorModule.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
