/*
 * Fills the injectable fields of a BlockChartActivity from three providers that are fixed at
 * construction. injectMembers takes one value from each provider per call in a set order. It uses
 * the DaggerAppCompatActivity helpers for the support and platform fragment injectors, then uses
 * the static BaseActivity helper for the view-model factory. As a result this class never writes a
 * field itself.
 */
package life.dots.ui.blockchart;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class BlockChartActivity_MembersInjector
    implements MembersInjector<BlockChartActivity> {
  /**
   * Source of the support-library fragment injector, read once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Source of the injector for platform android.app.Fragment, a distinct type from the support
   * Fragment, so it has its own provider.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BlockChartActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BlockChartActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BlockChartActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call re-queries all three providers, so sharing of the injected objects between
   * activities depends on provider scoping.
   */
  @Override
  public void injectMembers(BlockChartActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The BaseActivity helper assigns viewModelFactory directly with no null check.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
