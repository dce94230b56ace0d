/*
 * Supplies a support FragmentManager for AboutActivity through the static
 * AboutModule.provideFragmentManager, so no module instance is held, only the activity provider.
 */
package life.dots.ui.about;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
    private final Provider<AboutActivity> activityProvider;

    /**
     * create wraps this constructor; the provider is only read when get runs, not here.
     */
    public AboutModule_ProvideFragmentManagerFactory(Provider<AboutActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentManager get() {
        // Each call reads the activity again and throws NullPointerException if the module returns
        // null.
        return Preconditions.checkNotNull(
                AboutModule.provideFragmentManager(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AboutModule_ProvideFragmentManagerFactory create(Provider<AboutActivity> activityProvider) {
        return new AboutModule_ProvideFragmentManagerFactory(activityProvider);
    }

    /**
     * Direct path for callers that already hold the activity, without a provider.
     */
    public static FragmentManager proxyProvideFragmentManager(AboutActivity activity) {
        return Preconditions.checkNotNull(
                AboutModule.provideFragmentManager(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
