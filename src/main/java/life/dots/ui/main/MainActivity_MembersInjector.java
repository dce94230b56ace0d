/*
 * Fills the injectable fields of a MainActivity from six Dagger providers, which the constructor
 * stores. injectMembers asks each provider for a value in turn. The two fragment dispatchers and
 * the view model factory are written through the DaggerAppCompatActivity and BaseActivity
 * injectors. The pager adapter, API service and settings are written through this class's own
 * static setters. Each setter assigns exactly what it is given, so code holding the values can
 * call them without any provider.
 */
package life.dots.ui.main;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.api.DotsApiService;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Queried once per injectMembers call; the adapter it returns is stored in the activity's
   * pagerAdapter field.
   */
  private final Provider<MainPagerAdapter> pagerAdapterProvider;

  private final Provider<DotsApiService> apiProvider;

  private final Provider<Settings> settingsProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainPagerAdapter> pagerAdapterProvider,
      Provider<DotsApiService> apiProvider,
      Provider<Settings> settingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MainPagerAdapter> pagerAdapterProvider,
      Provider<DotsApiService> apiProvider,
      Provider<Settings> settingsProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider,
        pagerAdapterProvider,
        apiProvider,
        settingsProvider);
  }

  /**
   * The three fields handled by the shared injectors are set before the three declared for
   * MainActivity. If any provider's get() throws partway through, the fields assigned before it
   * stay set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPagerAdapter(instance, pagerAdapterProvider.get());
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * A plain field write with no null check; injectApi and injectSettings below work the same way.
   */
  public static void injectPagerAdapter(MainActivity instance, MainPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectApi(MainActivity instance, DotsApiService api) {
    instance.api = api;
  }

  public static void injectSettings(MainActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
