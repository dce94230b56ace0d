/*
 * Supplies a FragmentManager to Dagger by handing the MainActivity from activityProvider to
 * provideFragmentManager on the stored MainModule.Companion. The activity is fetched on every
 * get(), and proxyProvideFragmentManager throws NullPointerException if the module returns null.
 */
package life.dots.ui.main;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final MainModule.Companion module;

  private final Provider<MainActivity> activityProvider;

  public MainModule_Companion_ProvideFragmentManagerFactory(
      MainModule.Companion module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  return proxyProvideFragmentManager(module, activityProvider.get());
  }

  public static MainModule_Companion_ProvideFragmentManagerFactory create(
      MainModule.Companion module,
      Provider<MainActivity> activityProvider) {
    return new MainModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Static entry point for callers that already hold a Companion and an activity; the same null
   * check applies.
   */
  public static FragmentManager proxyProvideFragmentManager(
      MainModule.Companion instance, MainActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
