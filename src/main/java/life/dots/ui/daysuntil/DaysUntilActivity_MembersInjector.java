/*
 * Fills the injectable fields of a DaysUntilActivity from three providers. injectMembers reads
 * each provider once per call and passes the values to the shared injectors for the Dagger support
 * base activity and for BaseActivity. Unlike the day screen's injector, it has no field of its own
 * to set, so it has no helper like injectAdapter.
 */
package life.dots.ui.daysuntil;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class DaysUntilActivity_MembersInjector
    implements MembersInjector<DaysUntilActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DaysUntilActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that matches the constructor; each call returns a new injector wrapping the
   * given providers.
   */
  public static MembersInjector<DaysUntilActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DaysUntilActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider
    );
  }

  @Override
  public void injectMembers(DaysUntilActivity instance) {
    // The two fragment injectors go into fields declared by the Dagger support activity, and the
    // view model factory goes into one declared by BaseActivity. These three values are all that
    // this injector supplies.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
