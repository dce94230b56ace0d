/*
 * Registers DateFragment with Android injection. The @Binds @IntoMap method stores the builder of
 * the FragmentScoped DateFragmentSubcomponent in the injector-factory map under the DateFragment
 * class key. The private constructor prevents instances of this abstract module.
 */
package life.dots.ui.editor;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import life.dots.di.FragmentScoped;

@dagger.Module(
  subcomponents = TaskEditorModule_DateFragment.DateFragmentSubcomponent.class
)
public abstract class TaskEditorModule_DateFragment {
  private TaskEditorModule_DateFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DateFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DateFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface DateFragmentSubcomponent extends AndroidInjector<DateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DateFragment> {}
  }
}
