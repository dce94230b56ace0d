/*
 * Fills the injectable fields of an OnboardingActivity from five Providers that the constructor or
 * create stores without calling. Each injectMembers call asks every Provider for a value. It
 * passes the two fragment injectors to the DaggerAppCompatActivity injector and the view model
 * factory to the BaseActivity injector, then writes settings and db itself through the static
 * helpers. Those helpers also let a caller set one field without building the whole injector.
 */
package life.dots.ui.onboarding;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.database.DotsDatabase;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Kept apart from the framework-fragment Provider below because support-library and android.app
   * Fragment are distinct types with distinct injectors.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<DotsDatabase> dbProvider;

  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider,
      Provider<DotsDatabase> dbProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider,
      Provider<DotsDatabase> dbProvider) {
    // Only wraps the Providers; nothing is resolved until injectMembers runs.
    return new OnboardingActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider,
        settingsProvider,
        dbProvider);
  }

  @Override
  public void injectMembers(final OnboardingActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectDb(instance, dbProvider.get());
  }

  /**
   * Writes the field directly, so settings cannot be private on OnboardingActivity; a null
   * argument is stored unchanged.
   */
  public static void injectSettings(OnboardingActivity instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * Same direct write as injectSettings, for the database handle.
   */
  public static void injectDb(OnboardingActivity instance, DotsDatabase db) {
    instance.db = db;
  }
}
