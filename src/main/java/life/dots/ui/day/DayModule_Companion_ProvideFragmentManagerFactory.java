/*
 * Supplies the support FragmentManager for the day screen by calling provideFragmentManager on a
 * DayModule.Companion with the activity the provider returns. Both get and the static proxy wrap
 * the call in Dagger's null check. A null result therefore surfaces as a NullPointerException
 * carrying the message below instead of reaching the injected class.
 */
package life.dots.ui.day;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final DayModule.Companion module;

  private final Provider<DayActivity> activityProvider;

  public DayModule_Companion_ProvideFragmentManagerFactory(
      DayModule.Companion module, Provider<DayActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DayModule_Companion_ProvideFragmentManagerFactory create(
      DayModule.Companion module, Provider<DayActivity> activityProvider) {
    return new DayModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(DayModule.Companion instance,
      DayActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
