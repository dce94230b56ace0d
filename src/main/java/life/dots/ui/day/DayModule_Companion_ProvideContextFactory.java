/*
 * Supplies a Context for the day screen by passing the current DayActivity to the provideContext
 * method of a DayModule.Companion instance. Both get and the static proxy reject a null result, so
 * callers never receive a null Context.
 */
package life.dots.ui.day;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final DayModule.Companion module;

  private final Provider<DayActivity> activityProvider;

  public DayModule_Companion_ProvideContextFactory(
      DayModule.Companion module, Provider<DayActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DayModule_Companion_ProvideContextFactory create(
      DayModule.Companion module, Provider<DayActivity> activityProvider) {
    return new DayModule_Companion_ProvideContextFactory(module, activityProvider);
  }

  /**
   * Lets callers that already hold an activity skip the provider; the null check is the same as in
   * get.
   */
  public static Context proxyProvideContext(DayModule.Companion instance, DayActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideContext(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
