/*
 * Wires DaysUntilEditorActivity into dagger.android. The subcomponent declared below uses
 * DaysUntilEditorModule. Its builder is placed in the activity injector map under the editor
 * activity's class, so injecting the activity runs that builder and injects through a fresh
 * subcomponent.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.daysuntileditor.DaysUntilEditorActivity;
import life.dots.ui.daysuntileditor.DaysUntilEditorModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent.class)
public abstract class ComponentBindingModule_DaysUntilEditorActivity {
  private ComponentBindingModule_DaysUntilEditorActivity() {}

  /**
   * This binding is the single map entry for DaysUntilEditorActivity. A duplicate key would fail
   * the graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(DaysUntilEditorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent.Builder
              builder);

  @ActivityScoped
  @Subcomponent(
      modules = DaysUntilEditorModule.class
  )
  public interface DaysUntilEditorActivitySubcomponent
      extends AndroidInjector<DaysUntilEditorActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<DaysUntilEditorActivity> {}
  }
}
