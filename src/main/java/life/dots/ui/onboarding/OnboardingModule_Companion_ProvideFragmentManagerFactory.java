/*
 * Supplies a FragmentManager for an OnboardingActivity by handing the activity from a Provider to
 * provideFragmentManager on the OnboardingModule.Companion instance stored at construction. get
 * resolves the activity again on each call and caches nothing. proxyProvideFragmentManager makes
 * the same call for an activity the caller already holds.
 */
package life.dots.ui.onboarding;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final OnboardingModule.Companion module;

  private final Provider<OnboardingActivity> activityProvider;

  public OnboardingModule_Companion_ProvideFragmentManagerFactory(
      OnboardingModule.Companion module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // A null from provideFragmentManager becomes a NullPointerException with this message, so get
    // never returns null.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingModule_Companion_ProvideFragmentManagerFactory create(
      OnboardingModule.Companion module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Takes the module instance as an argument instead of the stored one, so no factory object is
   * needed.
   */
  public static FragmentManager proxyProvideFragmentManager(
      OnboardingModule.Companion instance,
      OnboardingActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
