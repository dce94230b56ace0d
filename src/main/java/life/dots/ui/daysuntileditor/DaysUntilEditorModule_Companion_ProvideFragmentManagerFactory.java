/*
 * Supplies a support FragmentManager for a DaysUntilEditorActivity by calling
 * provideFragmentManager on a held DaysUntilEditorModule.Companion instance, passing it the
 * activity from the provider. Both get() and the static proxy pass the result through
 * Preconditions.checkNotNull, which throws with the given message instead of handing null to
 * dependents.
 */
package life.dots.ui.daysuntileditor;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaysUntilEditorModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final DaysUntilEditorModule.Companion module;

  private final Provider<DaysUntilEditorActivity> activityProvider;

  public DaysUntilEditorModule_Companion_ProvideFragmentManagerFactory(
      DaysUntilEditorModule.Companion module, Provider<DaysUntilEditorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched anew on each call, so the result follows whatever activity the
    // provider currently returns.
    return Preconditions.checkNotNull(module.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaysUntilEditorModule_Companion_ProvideFragmentManagerFactory create(
      DaysUntilEditorModule.Companion module, Provider<DaysUntilEditorActivity> activityProvider) {
    return new DaysUntilEditorModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Same lookup and null check as get(), for a caller that already holds the activity and
   * companion.
   */
  public static FragmentManager proxyProvideFragmentManager(DaysUntilEditorModule.Companion module,
      DaysUntilEditorActivity activity) {
    return Preconditions.checkNotNull(module.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
