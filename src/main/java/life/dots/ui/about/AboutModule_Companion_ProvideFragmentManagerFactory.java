/*
 * Supplies a support FragmentManager for AboutActivity by calling provideFragmentManager on the
 * AboutModule.Companion instance, with the activity taken from a provider on each get or passed
 * straight to the static proxy.
 */
package life.dots.ui.about;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  /**
   * provideFragmentManager is an instance member of Companion, so this object must be passed in;
   * it is the receiver of each call.
   */
  private final AboutModule.Companion module;

  private final Provider<AboutActivity> activityProvider;

  public AboutModule_Companion_ProvideFragmentManagerFactory(AboutModule.Companion module, Provider<AboutActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // A null return makes checkNotNull throw NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutModule_Companion_ProvideFragmentManagerFactory create(AboutModule.Companion module, Provider<AboutActivity> activityProvider) {
    return new AboutModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(AboutModule.Companion instance, AboutActivity activity) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
