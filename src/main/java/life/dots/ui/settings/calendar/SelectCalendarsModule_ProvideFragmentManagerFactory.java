/*
 * Supplies a FragmentManager for a SelectCalendarsActivity through the static
 * SelectCalendarsModule.provideFragmentManager, so no module instance is stored. Each get call
 * fetches the activity from its Provider again.
 */
package life.dots.ui.settings.calendar;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCalendarsModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<SelectCalendarsActivity> activityProvider;

  public SelectCalendarsModule_ProvideFragmentManagerFactory(
      Provider<SelectCalendarsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        SelectCalendarsModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectCalendarsModule_ProvideFragmentManagerFactory create(
      Provider<SelectCalendarsActivity> activityProvider) {
    return new SelectCalendarsModule_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(SelectCalendarsActivity activity) {
    // Static twin of get for a caller holding the activity; a null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        SelectCalendarsModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
