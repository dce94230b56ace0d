/*
 * Supplies a FragmentManager to Dagger through the static LogbookModule.provideFragmentManager,
 * given the activity that activityProvider returns at each get() call. It holds no module
 * instance, so it differs from the Companion-based factory only in how the module method is
 * reached.
 */
package life.dots.ui.logbook;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.ui.daysuntileditor.DaysUntilEditorActivity;

public final class LogbookModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<DaysUntilEditorActivity> activityProvider;

  public LogbookModule_ProvideFragmentManagerFactory(
      Provider<DaysUntilEditorActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  return proxyProvideFragmentManager(activityProvider.get());
  }

  public static LogbookModule_ProvideFragmentManagerFactory create(
      Provider<DaysUntilEditorActivity> activityProvider) {
    return new LogbookModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * A null from the module method raises NullPointerException with the message below instead of
   * being passed on to the graph.
   */
  public static FragmentManager proxyProvideFragmentManager(DaysUntilEditorActivity activity) {
    return Preconditions.checkNotNull(
        LogbookModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
