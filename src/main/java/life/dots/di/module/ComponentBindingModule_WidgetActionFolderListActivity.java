/*
 * Lets dagger.android inject WidgetActionFolderListActivity: the class key selects this
 * subcomponent's builder, which seeds the activity and builds a graph from WidgetActionModule.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.widget.folder.WidgetActionFolderListActivity;
import life.dots.widget.folder.WidgetActionModule;

@dagger.Module(subcomponents = ComponentBindingModule_WidgetActionFolderListActivity.WidgetActionFolderListActivitySubcomponent.class)
public abstract class ComponentBindingModule_WidgetActionFolderListActivity {
    private ComponentBindingModule_WidgetActionFolderListActivity() {
    }

    /**
     * IntoMap adds one entry to the map of activity injector factories; the key comes from
     * ActivityKey and the value is the Builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(WidgetActionFolderListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(WidgetActionFolderListActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {WidgetActionModule.class})
    @ActivityScoped
    public interface WidgetActionFolderListActivitySubcomponent extends AndroidInjector<WidgetActionFolderListActivity> {
        // Typed to WidgetActionFolderListActivity so a different activity cannot be seeded into
        // this subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WidgetActionFolderListActivity> {
        }
    }
}
