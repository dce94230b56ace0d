/*
 * Injects an existing FolderFragment with the same three values that FolderFragment_Factory sets
 * on a new one. The order is the child fragment injector, then the view model factory, then
 * settings. The first two go through the base-class injector helpers and the last through this
 * class's static injectSettings. Each injectMembers call pulls a fresh value from every provider,
 * and the constructor and create hold the providers without calling them.
 */
package life.dots.ui.main.folder;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseFragment_MembersInjector;

public final class FolderFragment_MembersInjector implements MembersInjector<FolderFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Settings> settingsProvider;

  public FolderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FolderFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    return new FolderFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, settingsProvider);
  }

  /**
   * The same instance can be injected more than once; each call overwrites all three fields with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(FolderFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * A direct assignment shared with the factory, so FolderFragment.settings cannot be private; a
   * null argument is stored unchanged.
   */
  public static void injectSettings(FolderFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
