/*
 * Fills the injectable fields of a DayActivity from four providers. injectMembers reads each
 * provider once per call and passes the values to the shared injectors for the Dagger support base
 * activity and for BaseActivity. It then sets the adapter itself. One injector can serve many
 * activities, because it keeps only providers and not the values they yield.
 */
package life.dots.ui.day;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class DayActivity_MembersInjector implements MembersInjector<DayActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<BlockAdapter> adapterProvider;

  public DayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<BlockAdapter> adapterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DayActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<BlockAdapter> adapterProvider) {
    return new DayActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(DayActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Only this field belongs to DayActivity itself, so it is set here rather than through a
    // parent class's injector.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, which works only while adapter stays visible within this package;
   * making the field private would break this assignment. A null adapter is stored as is.
   */
  public static void injectAdapter(DayActivity instance, BlockAdapter adapter) {
    instance.adapter = adapter;
  }
}
