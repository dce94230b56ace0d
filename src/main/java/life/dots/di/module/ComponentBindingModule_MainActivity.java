/*
 * Lets MainActivity be injected by dagger.android. A subcomponent built from MainModule is
 * declared, and its builder is bound into the activity injector map under MainActivity's class.
 * Injection looks up that class and runs the builder.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.main.MainActivity;
import life.dots.ui.main.MainModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ComponentBindingModule_MainActivity {
  private ComponentBindingModule_MainActivity() {}

  /**
   * Only MainActivity itself matches this key, because the map is keyed by exact class.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_MainActivity.MainActivitySubcomponent.Builder
              builder);

  @ActivityScoped
  @Subcomponent(
      modules = MainModule.class
  )
  public interface MainActivitySubcomponent
      extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<MainActivity> {}
  }
}
