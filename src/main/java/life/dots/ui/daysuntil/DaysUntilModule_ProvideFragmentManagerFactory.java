/*
 * Supplies the support FragmentManager for the days-until screen through the static
 * DaysUntilModule.provideFragmentManager, so only the activity provider is kept. get fetches the
 * activity on each call, passes it along and throws if the result is null.
 */
package life.dots.ui.daysuntil;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaysUntilModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final Provider<DaysUntilActivity> activityProvider;

  public DaysUntilModule_ProvideFragmentManagerFactory(
      Provider<DaysUntilActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        DaysUntilModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaysUntilModule_ProvideFragmentManagerFactory create(
      Provider<DaysUntilActivity> activityProvider) {
    return new DaysUntilModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * For callers that already hold a DaysUntilActivity; it skips the provider but keeps the null
   * check and its message.
   */
  public static FragmentManager proxyProvideFragmentManager(DaysUntilActivity activity) {
    return Preconditions.checkNotNull(
        DaysUntilModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
