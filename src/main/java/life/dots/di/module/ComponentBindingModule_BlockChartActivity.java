/*
 * Makes BlockChartActivity injectable through dagger.android. A subcomponent that uses
 * BlockChartModule is declared, and its builder is entered in the activity injector map under the
 * BlockChartActivity class. Injecting that activity finds the builder by class and builds a new
 * subcomponent for it.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.blockchart.BlockChartActivity;
import life.dots.ui.blockchart.BlockChartModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent.class)
public abstract class ComponentBindingModule_BlockChartActivity {
  /**
   * The constructor is private because the class holds only abstract bindings and is never
   * instantiated.
   */
  private ComponentBindingModule_BlockChartActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BlockChartActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(
          ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent.Builder
              builder);

  @ActivityScoped
  @Subcomponent(
      modules = BlockChartModule.class
  )
  public interface BlockChartActivitySubcomponent
      extends AndroidInjector<BlockChartActivity> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<BlockChartActivity> {}
  }
}
