/*
 * Fills the injectable fields of an existing DaysUntilEditorActivity from three providers given at
 * construction. injectMembers takes one value from each provider on every call and passes them to
 * the DaggerAppCompatActivity and BaseActivity field setters. The support fragment injector is set
 * first, then the framework fragment injector, then the view-model factory. Nothing is cached
 * here, so whether instances are shared depends entirely on the providers.
 */
package life.dots.ui.daysuntileditor;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class DaysUntilEditorActivity_MembersInjector implements MembersInjector<DaysUntilEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Typed on the platform android.app.Fragment, while the field above uses the imported
   * support-library Fragment, so the activity receives one dispatching injector for each fragment
   * kind.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DaysUntilEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor, returning the instance as the
   * MembersInjector interface.
   */
  public static MembersInjector<DaysUntilEditorActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DaysUntilEditorActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DaysUntilEditorActivity instance) {
    // The two fragment injectors belong to DaggerAppCompatActivity and the view-model factory to
    // BaseActivity, so each value goes through the setter of the class that declares the field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
