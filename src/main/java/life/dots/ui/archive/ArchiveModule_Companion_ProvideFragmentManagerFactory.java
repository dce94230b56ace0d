/*
 * Supplies a support FragmentManager for an ArchiveActivity by calling provideFragmentManager on a
 * held ArchiveModule.Companion instance. get resolves the activity from its provider at call time.
 * The static proxy does the same work for a caller that already holds both objects. Both paths
 * pass the result through Preconditions.checkNotNull, so a null manager raises a
 * NullPointerException with the fixed message instead of being returned.
 */
package life.dots.ui.archive;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveModule_Companion_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  /**
   * Companion instance whose provideFragmentManager runs on each get; it is stored as given with
   * no null check here.
   */
  private final ArchiveModule.Companion module;

  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveModule_Companion_ProvideFragmentManagerFactory(
      ArchiveModule.Companion module, Provider<ArchiveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached: each call fetches the activity again and invokes the module method again.
   */
  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ArchiveModule_Companion_ProvideFragmentManagerFactory create(
      ArchiveModule.Companion module, Provider<ArchiveActivity> activityProvider) {
    return new ArchiveModule_Companion_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(
      ArchiveModule.Companion instance, ArchiveActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
