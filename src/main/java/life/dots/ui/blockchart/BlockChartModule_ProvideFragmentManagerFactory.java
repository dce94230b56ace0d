/*
 * Supplies a support FragmentManager for a BlockChartActivity through the static
 * BlockChartModule.provideFragmentManager, so the only state is the activity provider. A null
 * return from the module is turned into a NullPointerException with the fixed message.
 */
package life.dots.ui.blockchart;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockChartModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final Provider<BlockChartActivity> activityProvider;

  public BlockChartModule_ProvideFragmentManagerFactory(
      Provider<BlockChartActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the activity on every call and re-runs the module method, so no manager is cached.
   */
  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        BlockChartModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlockChartModule_ProvideFragmentManagerFactory create(
      Provider<BlockChartActivity> activityProvider) {
    return new BlockChartModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * For a caller that already has the activity; it bypasses the provider but applies the same null
   * check.
   */
  public static FragmentManager proxyProvideFragmentManager(BlockChartActivity activity) {
    return Preconditions.checkNotNull(
        BlockChartModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
