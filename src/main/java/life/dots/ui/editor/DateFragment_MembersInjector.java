/*
 * Injects a DateFragment that already exists, such as one created by newDateFragment, with the
 * child fragment injector and the view-model factory. It makes the same two setter calls, in the
 * same order, as DateFragment_Factory.get() but never constructs the fragment, so the two classes
 * fill the same fields.
 */
package life.dots.ui.editor;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseFragment_MembersInjector;

public final class DateFragment_MembersInjector implements MembersInjector<DateFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DateFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DateFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call reads fresh values from both providers, so injecting the same fragment twice
   * overwrites its fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(DateFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
