/*
 * Makes LogbookActivity injectable. The subcomponent below uses LogbookModule. Its builder is
 * added to the activity injector map under LogbookActivity's class, so injecting that activity
 * finds the builder and creates a new subcomponent for it.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.logbook.LogbookActivity;
import life.dots.ui.logbook.LogbookModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent.class)
public abstract class ComponentBindingModule_LogbookActivity {
  private ComponentBindingModule_LogbookActivity() {}

  /**
   * The Builder doubles as the AndroidInjector.Factory stored in the map, and the LogbookActivity
   * class is the key.
   */
  @Binds
  @IntoMap
  @ActivityKey(LogbookActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent.Builder
              builder);

  @ActivityScoped
  @Subcomponent(
      modules = LogbookModule.class
  )
  public interface LogbookActivitySubcomponent
      extends AndroidInjector<LogbookActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<LogbookActivity> {}
  }
}
