/*
 * Supplies a FragmentManager to Dagger by passing the activity from activityProvider to
 * provideFragmentManager on the stored LogbookModule.Companion. get() requests the activity anew
 * on each call, and proxyProvideFragmentManager turns a null result into a NullPointerException.
 */
package life.dots.ui.logbook;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.ui.daysuntileditor.DaysUntilEditorActivity;

public final class LogbookModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  /**
   * The Companion whose instance method produces the manager; it is held for the factory's life
   * and never replaced.
   */
  private final LogbookModule.Companion module;

  private final Provider<DaysUntilEditorActivity> activityProvider;

  public LogbookModule_Companion_ProvideFragmentManagerFactory(
      LogbookModule.Companion module,
      Provider<DaysUntilEditorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  return proxyProvideFragmentManager(module, activityProvider.get());
  }

  public static LogbookModule_Companion_ProvideFragmentManagerFactory create(
      LogbookModule.Companion module,
      Provider<DaysUntilEditorActivity> activityProvider) {
    return new LogbookModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Static entry point for callers that already hold both a Companion and an activity; the same
   * null check applies.
   */
  public static FragmentManager proxyProvideFragmentManager(
      LogbookModule.Companion instance, DaysUntilEditorActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
