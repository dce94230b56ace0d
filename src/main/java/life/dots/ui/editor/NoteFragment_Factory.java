/*
 * Builds a fully injected NoteFragment. get() creates it with the no-argument constructor, then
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

public final class NoteFragment_Factory implements Factory<NoteFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NoteFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public NoteFragment get() {
    // The fragment must exist before the setters can write into it, so its fields are still unset
    // while the constructor runs.
    NoteFragment instance = newNoteFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static NoteFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NoteFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Creates the fragment without injecting it; both fields stay unset until a setter or
   * NoteFragment_MembersInjector fills them.
   */
  public static NoteFragment newNoteFragment() {
    return new NoteFragment();
  }
}
