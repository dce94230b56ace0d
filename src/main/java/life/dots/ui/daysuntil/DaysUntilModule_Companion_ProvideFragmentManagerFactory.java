/*
 * Supplies the support FragmentManager for the days-until screen by calling provideFragmentManager
 * on a DaysUntilModule.Companion instance with the activity from the provider. Both get and the
 * static proxy apply the same null check, so a null return throws a NullPointerException instead
 * of being injected.
 */
package life.dots.ui.daysuntil;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaysUntilModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  /**
   * Module object that every call is made on; it is held for the life of the factory and is never
   * replaced.
   */
  private final DaysUntilModule.Companion module;

  private final Provider<DaysUntilActivity> activityProvider;

  public DaysUntilModule_Companion_ProvideFragmentManagerFactory(
      DaysUntilModule.Companion module, Provider<DaysUntilActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaysUntilModule_Companion_ProvideFragmentManagerFactory create(
      DaysUntilModule.Companion module, Provider<DaysUntilActivity> activityProvider) {
    return new DaysUntilModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(DaysUntilModule.Companion instance,
      DaysUntilActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
