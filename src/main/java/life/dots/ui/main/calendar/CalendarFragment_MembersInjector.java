/*
 * Fills the injected fields of a CalendarFragment that already exists, where
 * CalendarFragment_Factory builds a new one. injectMembers takes one value from each of its three
 * providers and writes them in the same order as the factory: child fragment injector, view model
 * factory, then settings. The static injectSettings is the method the factory also calls, so both
 * paths assign settings in one place.
 */
package life.dots.ui.main.calendar;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseFragment_MembersInjector;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Settings> settingsProvider;

  public CalendarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    return new CalendarFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, settingsProvider);
  }

  /**
   * Every call asks each provider again, so whether repeated injections receive the same objects
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(CalendarFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * A plain field write, so CalendarFragment.settings cannot be private; a null argument is stored
   * unchanged.
   */
  public static void injectSettings(CalendarFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
