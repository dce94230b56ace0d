/*
 * Supplies a FragmentManager for an UpgradeActivity through the static
 * UpgradeModule.provideFragmentManager, so only the activity Provider is stored. get asks that
 * Provider again on every call.
 */
package life.dots.ui.upgrade;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<UpgradeActivity> activityProvider;

  public UpgradeModule_ProvideFragmentManagerFactory(Provider<UpgradeActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        UpgradeModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpgradeModule_ProvideFragmentManagerFactory create(
      Provider<UpgradeActivity> activityProvider) {
    return new UpgradeModule_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(UpgradeActivity activity) {
    // Same path as get without a Provider; a null from the module throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        UpgradeModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
