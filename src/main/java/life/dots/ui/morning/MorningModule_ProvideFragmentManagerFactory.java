/*
 * Supplies a FragmentManager for a MorningActivity through the static
 * MorningModule.provideFragmentManager. Unlike the companion variant, it holds no module instance,
 * only the activity provider. A null result is rejected with a NullPointerException in both get()
 * and the static proxy.
 */
package life.dots.ui.morning;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MorningModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final Provider<MorningActivity> activityProvider;

  public MorningModule_ProvideFragmentManagerFactory(
      Provider<MorningActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        MorningModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MorningModule_ProvideFragmentManagerFactory create(
      Provider<MorningActivity> activityProvider) {
    return new MorningModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Skips the provider and takes the activity directly, with the same null check as get().
   */
  public static FragmentManager proxyProvideFragmentManager(MorningActivity activity) {
    return Preconditions.checkNotNull(
        MorningModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
