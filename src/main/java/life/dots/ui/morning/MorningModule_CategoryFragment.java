/*
 * Registers CategoryFragment for fragment injection. bindAndroidInjectorFactory puts the
 * subcomponent's builder into a map under the CategoryFragment class key. The fragment-scoped
 * subcomponent that builder creates injects a CategoryFragment.
 */
package life.dots.ui.morning;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import life.dots.di.FragmentScoped;

@Module(subcomponents = {
        MorningModule_CategoryFragment.CategoryFragmentSubcomponent.class
})
public abstract class MorningModule_CategoryFragment {
    // With a private constructor, code outside the class cannot create or extend the module.
    private MorningModule_CategoryFragment() {
    }

    // The builder is returned as an injector factory for support fragments, so it fits the map's
    // value type under the CategoryFragment key.
    @Binds
    @IntoMap
    @FragmentKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<? extends android.support.v4.app.Fragment> bindAndroidInjectorFactory(
            CategoryFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface CategoryFragmentSubcomponent
            extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CategoryFragment> {
        }
    }
}
