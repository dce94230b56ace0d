/*
 * Supplies the support FragmentManager through the static DayModule.provideFragmentManager, so the
 * factory holds only the activity provider and no module object. Each get asks that provider for
 * the activity and then checks the result for null.
 */
package life.dots.ui.day;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<DayActivity> activityProvider;

  public DayModule_ProvideFragmentManagerFactory(Provider<DayActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        DayModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DayModule_ProvideFragmentManagerFactory create(
      Provider<DayActivity> activityProvider) {
    return new DayModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Bypasses both the provider and the factory instance; a null FragmentManager still throws with
   * the same message.
   */
  public static FragmentManager proxyProvideFragmentManager(DayActivity activity) {
    return Preconditions.checkNotNull(
        DayModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
