/*
 * Supplies a FragmentManager to Dagger through the static MainModule.provideFragmentManager, using
 * the MainActivity that activityProvider returns on each get(). Unlike the Companion-based
 * factory, it keeps no module instance.
 */
package life.dots.ui.main;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<MainActivity> activityProvider;

  public MainModule_ProvideFragmentManagerFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  return proxyProvideFragmentManager(activityProvider.get());
  }

  public static MainModule_ProvideFragmentManagerFactory create(
      Provider<MainActivity> activityProvider) {
    return new MainModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * A null result from the module raises NullPointerException with the message below.
   */
  public static FragmentManager proxyProvideFragmentManager(MainActivity activity) {
    return Preconditions.checkNotNull(
        MainModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
