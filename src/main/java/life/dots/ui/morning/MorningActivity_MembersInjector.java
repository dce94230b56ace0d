/*
 * Fills the injected fields of a MorningActivity from four providers: a dispatching injector for
 * support-library fragments, one for framework fragments, a view model factory and settings.
 * injectMembers sets the two fragment injectors through the activity base-class helper, then the
 * view model factory through BaseActivity_MembersInjector. It sets settings last through this
 * class's own static injectSettings, asking each provider once per call.
 */
package life.dots.ui.morning;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class MorningActivity_MembersInjector implements MembersInjector<MorningActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Support and framework fragments are distinct types, so each has its own dispatching injector
   * provider; the fully qualified android.app.Fragment avoids a clash with the imported support
   * Fragment.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Settings> settingsProvider;

  public MorningActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MorningActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    return new MorningActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(MorningActivity instance) {
    // Both fragment injectors are set before the view model factory and settings, so base-class
    // fields are filled before the activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * A direct field write, so MorningActivity.settings cannot be private; a null argument is stored
   * unchanged.
   */
  public static void injectSettings(MorningActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
