/*
 * Supplies the injector for DaysUntilActivity. A subcomponent over DaysUntilModule is declared,
 * and its builder is put into the activity injector map keyed by DaysUntilActivity. Injecting that
 * activity looks the builder up by class and builds a new subcomponent.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.daysuntil.DaysUntilActivity;
import life.dots.ui.daysuntil.DaysUntilModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent.class)
public abstract class ComponentBindingModule_DaysUntilActivity {
  private ComponentBindingModule_DaysUntilActivity() {}

  /**
   * The key is the concrete activity class. A subclass of DaysUntilActivity would not match this
   * key.
   */
  @Binds
  @IntoMap
  @ActivityKey(DaysUntilActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent.Builder
              builder);

  /**
   * Scoped bindings in DaysUntilModule are shared only within this subcomponent, one per
   * injection.
   */
  @ActivityScoped
  @Subcomponent(
      modules = DaysUntilModule.class
  )
  public interface DaysUntilActivitySubcomponent
      extends AndroidInjector<DaysUntilActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<DaysUntilActivity> {}
  }
}
