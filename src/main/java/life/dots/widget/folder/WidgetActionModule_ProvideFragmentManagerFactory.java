/*
 * Supplies a support FragmentManager through the static WidgetActionModule.provideFragmentManager,
 * taking the WidgetActionAddTaskActivity from the stored provider on each get(). It holds no
 * module instance, unlike WidgetActionModule_Companion_ProvideFragmentManagerFactory, which calls
 * the method of the same name on the Companion object.
 */
package life.dots.widget.folder;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetActionModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final Provider<WidgetActionAddTaskActivity> activityProvider;

  public WidgetActionModule_ProvideFragmentManagerFactory(
      Provider<WidgetActionAddTaskActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        WidgetActionModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WidgetActionModule_ProvideFragmentManagerFactory create(
      Provider<WidgetActionAddTaskActivity> activityProvider) {
    return new WidgetActionModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Static path for an activity already at hand. The same null check applies, so a null result
   * ends in a NullPointerException instead of being returned.
   */
  public static FragmentManager proxyProvideFragmentManager(
      WidgetActionAddTaskActivity activity) {
    return Preconditions.checkNotNull(
        WidgetActionModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
