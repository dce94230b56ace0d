/*
 * Supplies a support FragmentManager by asking the Companion object of WidgetActionModule to
 * derive it from a WidgetActionAddTaskActivity. get() pulls the activity from its provider each
 * time and calls the module. proxyProvideFragmentManager does the same for a module instance and
 * activity the caller already holds.
 */
package life.dots.widget.folder;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetActionModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final WidgetActionModule.Companion module;

  private final Provider<WidgetActionAddTaskActivity> activityProvider;

  public WidgetActionModule_Companion_ProvideFragmentManagerFactory(
      WidgetActionModule.Companion module, Provider<WidgetActionAddTaskActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // checkNotNull throws a NullPointerException with this message if provideFragmentManager
    // returns null, so callers never receive a null FragmentManager.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WidgetActionModule_Companion_ProvideFragmentManagerFactory create(
      WidgetActionModule.Companion module, Provider<WidgetActionAddTaskActivity> activityProvider) {
    return new WidgetActionModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(
      WidgetActionModule.Companion instance, WidgetActionAddTaskActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
