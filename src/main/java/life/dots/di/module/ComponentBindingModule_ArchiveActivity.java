/*
 * Registers the injector for ArchiveActivity. The subcomponent builder below is bound into the
 * activity injector map under the activity's class. When an ArchiveActivity is injected, that
 * builder creates a subcomponent using ArchiveModule and injects the activity's members.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.archive.ArchiveActivity;
import life.dots.ui.archive.ArchiveModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent.class)
public abstract class ComponentBindingModule_ArchiveActivity {
  private ComponentBindingModule_ArchiveActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ArchiveActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder
              builder);

  @ActivityScoped
  @Subcomponent(
      modules = ArchiveModule.class
  )
  public interface ArchiveActivitySubcomponent
      extends AndroidInjector<ArchiveActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<ArchiveActivity> {}
  }
}
