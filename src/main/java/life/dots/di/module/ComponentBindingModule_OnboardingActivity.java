/*
 * Makes OnboardingActivity injectable through dagger.android: its subcomponent builder goes into
 * the factory map under the OnboardingActivity class key.
 */
package life.dots.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import life.dots.di.ActivityScoped;
import life.dots.ui.onboarding.OnboardingActivity;
import life.dots.ui.onboarding.OnboardingModule;

@dagger.Module(subcomponents = ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class ComponentBindingModule_OnboardingActivity {
    private ComponentBindingModule_OnboardingActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(OnboardingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OnboardingActivitySubcomponent.Builder builder);

    /**
     * A fresh subcomponent is built for each injection, so ActivityScoped bindings from
     * OnboardingModule are shared within one activity instance but not across instances.
     */
    @Subcomponent(modules = {OnboardingModule.class})
    @ActivityScoped
    public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
        // Left empty because seedInstance and build are inherited from AndroidInjector.Builder.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OnboardingActivity> {
        }
    }
}
