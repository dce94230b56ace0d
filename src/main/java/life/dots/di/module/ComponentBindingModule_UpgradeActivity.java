/*
 * Registers UpgradeActivity with dagger.android, mapping its class to a builder for a subcomponent
 * built from UpgradeModule.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.upgrade.UpgradeActivity;
import life.dots.ui.upgrade.UpgradeModule;

@dagger.Module(subcomponents = ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent.class)
public abstract class ComponentBindingModule_UpgradeActivity {
    private ComponentBindingModule_UpgradeActivity() {
    }

    /**
     * The return type is widened to Factory<? extends Activity> so entries for different
     * activities can share one map value type.
     */
    @Binds
    @IntoMap
    @ActivityKey(UpgradeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(UpgradeActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {UpgradeModule.class})
    @ActivityScoped
    public interface UpgradeActivitySubcomponent extends AndroidInjector<UpgradeActivity> {
        // The Builder inherits seedInstance and build; calling create on it injects the given
        // UpgradeActivity through a new subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UpgradeActivity> {
        }
    }
}
