/*
 * Supplies a support FragmentManager for a BlockChartActivity by calling provideFragmentManager on
 * a held BlockChartModule.Companion instance. get fetches the activity from its provider on every
 * call. The static proxy serves callers that already hold both the companion and the activity.
 * Both paths wrap the result in Preconditions.checkNotNull, so a null manager raises a
 * NullPointerException with the fixed message.
 */
package life.dots.ui.blockchart;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockChartModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  /**
   * Companion instance whose provideFragmentManager is invoked on each get; it is stored without a
   * null check.
   */
  private final BlockChartModule.Companion module;

  private final Provider<BlockChartActivity> activityProvider;

  public BlockChartModule_Companion_ProvideFragmentManagerFactory(
      BlockChartModule.Companion module, Provider<BlockChartActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached: the activity lookup and the module call both repeat on every invocation.
   */
  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlockChartModule_Companion_ProvideFragmentManagerFactory create(
      BlockChartModule.Companion module, Provider<BlockChartActivity> activityProvider) {
    return new BlockChartModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(
      BlockChartModule.Companion instance, BlockChartActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
