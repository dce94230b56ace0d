/*
 * Supplies a FragmentManager for an UpgradeActivity by giving the activity from a Provider to
 * provideFragmentManager on an UpgradeModule.Companion instance stored at construction. get
 * resolves the activity again on each call and caches nothing. proxyProvideFragmentManager is the
 * same call for a caller that already has the activity.
 */
package life.dots.ui.upgrade;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final UpgradeModule.Companion module;

  private final Provider<UpgradeActivity> activityProvider;

  public UpgradeModule_Companion_ProvideFragmentManagerFactory(
      UpgradeModule.Companion module,
      Provider<UpgradeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Rejects a null result with a NullPointerException carrying this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpgradeModule_Companion_ProvideFragmentManagerFactory create(
      UpgradeModule.Companion module,
      Provider<UpgradeActivity> activityProvider) {
    return new UpgradeModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Works from the passed Companion and activity alone, with no factory instance or Provider.
   */
  public static FragmentManager proxyProvideFragmentManager(
      UpgradeModule.Companion instance,
      UpgradeActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
