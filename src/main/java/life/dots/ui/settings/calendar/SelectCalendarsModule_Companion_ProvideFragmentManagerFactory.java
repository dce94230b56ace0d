/*
 * Supplies a FragmentManager for a SelectCalendarsActivity by passing the activity from a Provider
 * to provideFragmentManager on a SelectCalendarsModule.Companion instance held since construction.
 * get looks up the activity afresh each time and keeps no result. proxyProvideFragmentManager
 * performs the same call when the activity is already at hand.
 */
package life.dots.ui.settings.calendar;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCalendarsModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final SelectCalendarsModule.Companion module;

  private final Provider<SelectCalendarsActivity> activityProvider;

  public SelectCalendarsModule_Companion_ProvideFragmentManagerFactory(
      SelectCalendarsModule.Companion module,
      Provider<SelectCalendarsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectCalendarsModule_Companion_ProvideFragmentManagerFactory create(
      SelectCalendarsModule.Companion module,
      Provider<SelectCalendarsActivity> activityProvider) {
    return new SelectCalendarsModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Uses the passed Companion instance, not a stored one, and skips the activity Provider
   * entirely.
   */
  public static FragmentManager proxyProvideFragmentManager(
      SelectCalendarsModule.Companion instance,
      SelectCalendarsActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
