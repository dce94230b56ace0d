/*
 * Supplies a FragmentManager for an OnboardingActivity through the static
 * OnboardingModule.provideFragmentManager, so no module instance is stored. get asks the activity
 * Provider again on every call.
 */
package life.dots.ui.onboarding;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<OnboardingActivity> activityProvider;

  public OnboardingModule_ProvideFragmentManagerFactory(
      Provider<OnboardingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        OnboardingModule.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingModule_ProvideFragmentManagerFactory create(
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingModule_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(OnboardingActivity activity) {
    // Same check as get for a caller that already holds the activity; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        OnboardingModule.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
