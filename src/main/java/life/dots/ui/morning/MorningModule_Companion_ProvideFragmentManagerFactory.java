/*
 * Supplies a FragmentManager for a MorningActivity by calling provideFragmentManager on a
 * MorningModule.Companion instance. get() resolves the activity from its provider on every call.
 * Both get() and the static proxy reject a null result by throwing a NullPointerException with the
 * given message.
 */
package life.dots.ui.morning;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MorningModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final MorningModule.Companion module;

  private final Provider<MorningActivity> activityProvider;

  public MorningModule_Companion_ProvideFragmentManagerFactory(
      MorningModule.Companion module, Provider<MorningActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MorningModule_Companion_ProvideFragmentManagerFactory create(
      MorningModule.Companion module, Provider<MorningActivity> activityProvider) {
    return new MorningModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Performs the same null check as get() but takes the companion and activity directly, for
   * callers that already hold both.
   */
  public static FragmentManager proxyProvideFragmentManager(MorningModule.Companion instance,
      MorningActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
