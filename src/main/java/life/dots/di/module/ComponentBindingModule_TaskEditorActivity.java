/*
 * Lets dagger.android inject TaskEditorActivity by mapping its class to this subcomponent's
 * builder, which builds an ActivityScoped graph from TaskEditorModule.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.editor.TaskEditorActivity;
import life.dots.ui.editor.TaskEditorModule;

@dagger.Module(subcomponents = ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent.class)
public abstract class ComponentBindingModule_TaskEditorActivity {
    /**
     * Private and empty: Dagger uses the abstract binding and the subcomponent declaration without
     * ever instantiating the module.
     */
    private ComponentBindingModule_TaskEditorActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(TaskEditorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(TaskEditorActivitySubcomponent.Builder builder);

    /**
     * A binding in TaskEditorModule marked ActivityScoped is accepted only because this
     * subcomponent carries the same scope.
     */
    @Subcomponent(modules = {TaskEditorModule.class})
    @ActivityScoped
    public interface TaskEditorActivitySubcomponent extends AndroidInjector<TaskEditorActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TaskEditorActivity> {
        }
    }
}
