/*
 * Registers FolderManagementActivity for injection. A subcomponent that installs
 * FolderManagementModule is declared, and its builder is bound into the activity injector map
 * under FolderManagementActivity's class. When that activity is injected, the builder is chosen by
 * class and creates the subcomponent that fills its members.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.foldermanagement.FolderManagementActivity;
import life.dots.ui.foldermanagement.FolderManagementModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent.class)
public abstract class ComponentBindingModule_FolderManagementActivity {
  /**
   * The constructor is private because no instance of this abstract module is ever needed.
   */
  private ComponentBindingModule_FolderManagementActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FolderManagementActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent.Builder
              builder);

  /**
   * Scoped bindings from FolderManagementModule are shared across one injected activity and are
   * not shared between activities.
   */
  @ActivityScoped
  @Subcomponent(
      modules = FolderManagementModule.class
  )
  public interface FolderManagementActivitySubcomponent
      extends AndroidInjector<FolderManagementActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<FolderManagementActivity> {}
  }
}
