/*
 * Fills the injectable fields of a FolderManagementActivity from four Dagger providers. The
 * constructor and create only store the providers. injectMembers asks each provider for a value at
 * injection time and writes it into the activity. The two fragment dispatchers go through
 * DaggerAppCompatActivity's injector, the view model factory through BaseActivity's injector, and
 * the settings field is set directly. Values are fetched on each injectMembers call, so an
 * unscoped provider yields a new object for every activity injected.
 */
package life.dots.ui.foldermanagement;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class FolderManagementActivity_MembersInjector
    implements MembersInjector<FolderManagementActivity> {
  /**
   * Supplies the dispatcher for support-library fragments; the next field serves
   * android.app.Fragment instances instead.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Settings> settingsProvider;

  public FolderManagementActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FolderManagementActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    return new FolderManagementActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, settingsProvider);
  }

  /**
   * The fields set through the shared DaggerAppCompatActivity and BaseActivity injectors come
   * before the settings field. Every get() runs here, so an exception while building a dependency
   * is thrown during injection and leaves the fields already assigned in place.
   */
  @Override
  public void injectMembers(FolderManagementActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static, so a caller that already holds a Settings can set it without building this injector;
   * the value is assigned as given, with no null check.
   */
  public static void injectSettings(FolderManagementActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
