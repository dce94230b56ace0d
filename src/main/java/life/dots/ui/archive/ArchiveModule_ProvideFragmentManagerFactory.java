/*
 * Supplies a support FragmentManager for an ArchiveActivity by calling the static
 * ArchiveModule.provideFragmentManager, so only the activity provider is held and no module
 * instance. A null result from the module raises a NullPointerException with the fixed message
 * instead of being returned.
 */
package life.dots.ui.archive;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveModule_ProvideFragmentManagerFactory(Provider<ArchiveActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Looks up the activity on every call and re-runs the module method, so nothing is cached here.
   */
  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        ArchiveModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ArchiveModule_ProvideFragmentManagerFactory create(
      Provider<ArchiveActivity> activityProvider) {
    return new ArchiveModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * For a caller that already holds the activity; it skips the provider but keeps the same null
   * check.
   */
  public static FragmentManager proxyProvideFragmentManager(ArchiveActivity activity) {
    return Preconditions.checkNotNull(
        ArchiveModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
