/*
 * Builds a fully injected DateFragment. get() creates it with the no-argument constructor, then
 * sets the child fragment injector (DaggerFragment) and the view-model factory (BaseFragment) from
 * the two providers before returning it. Every get() produces a new fragment.
 */
package life.dots.ui.editor;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseFragment_MembersInjector;

public final class DateFragment_Factory implements Factory<DateFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DateFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DateFragment get() {
    // The fragment must exist before the setters can write into it, so its fields are still unset
    // while the constructor runs.
    DateFragment instance = newDateFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static DateFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DateFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Creates the fragment without injecting it; both fields stay unset until a setter or
   * DateFragment_MembersInjector fills them.
   */
  public static DateFragment newDateFragment() {
    return new DateFragment();
  }
}
