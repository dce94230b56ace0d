/*
 * Lets DayActivity receive its members from dagger.android. Its subcomponent, built from
 * DayModule, has a builder that is bound into the activity injector map under DayActivity's class.
 * That builder is picked whenever such an activity is injected.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.day.DayActivity;
import life.dots.ui.day.DayModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_DayActivity.DayActivitySubcomponent.class)
public abstract class ComponentBindingModule_DayActivity {
  private ComponentBindingModule_DayActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DayActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_DayActivity.DayActivitySubcomponent.Builder
              builder);

  @ActivityScoped
  @Subcomponent(
      modules = DayModule.class
  )
  public interface DayActivitySubcomponent
      extends AndroidInjector<DayActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<DayActivity> {}
  }
}
