/*
 * Injects a BaseFragment<T> from two providers that are stored at construction. injectMembers
 * first sets the child-fragment injector through the DaggerFragment helper. It then sets the
 * view-model factory through this class's own static method. Each provider is asked for a value
 * once per call, so instance sharing follows the providers' scoping.
 */
package life.dots.ui.base;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;

public final class BaseFragment_MembersInjector<T extends ViewDataBinding>
    implements MembersInjector<BaseFragment<T>> {
  /**
   * Source of the dispatching injector the fragment uses for its own child fragments, typed to
   * support-library Fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewDataBinding> MembersInjector<BaseFragment<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<T>(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The child injector is set before the factory, and nothing here caches values between calls.
   */
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * It is static so it can be called with a factory obtained elsewhere; it writes the field
   * directly with no null check.
   */
  public static <T extends ViewDataBinding> void injectViewModelFactory(
      BaseFragment<T> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
