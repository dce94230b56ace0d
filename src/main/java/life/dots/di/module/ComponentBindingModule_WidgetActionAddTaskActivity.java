/*
 * Registers WidgetActionAddTaskActivity with dagger.android by mapping its class to this
 * subcomponent's builder; the subcomponent uses WidgetActionModule, the same module the folder
 * list activity's subcomponent lists.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.widget.folder.WidgetActionAddTaskActivity;
import life.dots.widget.folder.WidgetActionModule;

@dagger.Module(subcomponents = ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent.class)
public abstract class ComponentBindingModule_WidgetActionAddTaskActivity {
    /**
     * Never instantiated, because the only binding here is abstract.
     */
    private ComponentBindingModule_WidgetActionAddTaskActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(WidgetActionAddTaskActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(WidgetActionAddTaskActivitySubcomponent.Builder builder);

    /**
     * Each subcomponent instance holds its own copies of WidgetActionModule's ActivityScoped
     * objects, so scoped objects are not shared with other activities.
     */
    @Subcomponent(modules = {WidgetActionModule.class})
    @ActivityScoped
    public interface WidgetActionAddTaskActivitySubcomponent extends AndroidInjector<WidgetActionAddTaskActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WidgetActionAddTaskActivity> {
        }
    }
}
