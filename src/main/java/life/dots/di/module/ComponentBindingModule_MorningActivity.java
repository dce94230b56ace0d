/*
 * Registers MorningActivity for dagger.android injection by putting its subcomponent builder into
 * the map of injector factories keyed by activity class.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.morning.MorningActivity;
import life.dots.ui.morning.MorningModule;

@dagger.Module(subcomponents = ComponentBindingModule_MorningActivity.MorningActivitySubcomponent.class)
public abstract class ComponentBindingModule_MorningActivity {
    /**
     * No instance is needed, since every binding here is abstract.
     */
    private ComponentBindingModule_MorningActivity() {
    }

    /**
     * The Builder is accepted as a Factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory; its create call seeds the activity and builds the subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(MorningActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(MorningActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {MorningModule.class})
    @ActivityScoped
    public interface MorningActivitySubcomponent extends AndroidInjector<MorningActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MorningActivity> {
        }
    }
}
