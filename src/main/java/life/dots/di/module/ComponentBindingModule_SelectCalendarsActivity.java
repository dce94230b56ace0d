/*
 * Binds the subcomponent that injects SelectCalendarsActivity into the dagger.android factory map,
 * keyed by that activity class, with SelectCalendarsModule supplying its bindings.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.settings.calendar.SelectCalendarsActivity;
import life.dots.ui.settings.calendar.SelectCalendarsModule;

@dagger.Module(subcomponents = ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent.class)
public abstract class ComponentBindingModule_SelectCalendarsActivity {
    private ComponentBindingModule_SelectCalendarsActivity() {
    }

    /**
     * A second entry with the same ActivityKey in one component would be a duplicate map key,
     * which Dagger rejects at build time.
     */
    @Binds
    @IntoMap
    @ActivityKey(SelectCalendarsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SelectCalendarsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {SelectCalendarsModule.class})
    @ActivityScoped
    public interface SelectCalendarsActivitySubcomponent extends AndroidInjector<SelectCalendarsActivity> {
        // The activity passed to create becomes a binding inside this subcomponent, so
        // SelectCalendarsModule can depend on it.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SelectCalendarsActivity> {
        }
    }
}
