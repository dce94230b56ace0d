/*
 * Creates a FolderFragment and injects it in one step. get() builds the instance through
 * newFolderFragment and sets its child fragment injector and view model factory through the
 * base-class injector helpers. It then sets settings through
 * FolderFragment_MembersInjector.injectSettings and returns the fragment. The three providers are
 * kept for the factory's lifetime, and each one is asked once per get() call, so every call
 * returns a new fragment.
 */
package life.dots.ui.main.folder;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseFragment_MembersInjector;

public final class FolderFragment_Factory implements Factory<FolderFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Settings> settingsProvider;

  public FolderFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FolderFragment get() {
    FolderFragment instance = newFolderFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Base-class fields come first, then the folder's own settings field, matching the order used
    // by FolderFragment_MembersInjector.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FolderFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static FolderFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Settings> settingsProvider) {
    return new FolderFragment_Factory(
        childFragmentInjectorProvider, viewModelFactoryProvider, settingsProvider);
  }

  /**
   * Plain no-argument construction; the fragment has no injected fields until the setters in get()
   * run.
   */
  public static FolderFragment newFolderFragment() {
    return new FolderFragment();
  }
}
