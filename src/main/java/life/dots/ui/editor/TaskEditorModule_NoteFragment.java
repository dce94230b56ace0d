/*
 * Registers NoteFragment with Android injection. The @Binds @IntoMap method stores the builder of
 * the FragmentScoped NoteFragmentSubcomponent in the injector-factory map under the NoteFragment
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
  subcomponents = TaskEditorModule_NoteFragment.NoteFragmentSubcomponent.class
)
public abstract class TaskEditorModule_NoteFragment {
  private TaskEditorModule_NoteFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(NoteFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NoteFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface NoteFragmentSubcomponent extends AndroidInjector<NoteFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NoteFragment> {}
  }
}
