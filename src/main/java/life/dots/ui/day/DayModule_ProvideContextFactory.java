/*
 * Supplies a Context by passing the provided DayActivity to the static DayModule.provideContext.
 * Unlike the Companion variant, it needs no module instance. A null result from that method throws
 * rather than being returned.
 */
package life.dots.ui.day;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<DayActivity> activityProvider;

  public DayModule_ProvideContextFactory(Provider<DayActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        DayModule.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DayModule_ProvideContextFactory create(Provider<DayActivity> activityProvider) {
    return new DayModule_ProvideContextFactory(activityProvider);
  }

  /**
   * Applies the same null check as get, for callers that already hold the activity.
   */
  public static Context proxyProvideContext(DayActivity activity) {
    return Preconditions.checkNotNull(
        DayModule.provideContext(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
