/*
 * Declares a fragment-scoped Dagger subcomponent for FolderFragment and binds its builder into the
 * AndroidInjector factory map under FolderFragment.class. When a FolderFragment requests
 * injection, the dispatching injector finds this builder by that key and builds a subcomponent
 * scoped to that one fragment.
 */
package life.dots.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import life.dots.di.FragmentScoped;
import life.dots.ui.main.folder.FolderFragment;

@dagger.Module(subcomponents = MainModule_FolderFragment.FolderFragmentSubcomponent.class)
public abstract class MainModule_FolderFragment {
  private MainModule_FolderFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FolderFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FolderFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface FolderFragmentSubcomponent extends AndroidInjector<FolderFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FolderFragment> {}
  }
}
