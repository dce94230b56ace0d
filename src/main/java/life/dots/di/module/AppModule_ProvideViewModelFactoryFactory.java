/*
 * Supplies the ViewModelFactory, which needs both the App and the DotsDatabase. Each get()
 * resolves one value from each provider and passes both to AppModule.provideViewModelFactory, with
 * nothing cached in this class. The static proxy does the same with both values passed in by the
 * caller.
 */
package life.dots.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.App;
import life.dots.ViewModelFactory;
import life.dots.database.DotsDatabase;

public final class AppModule_ProvideViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<DotsDatabase> dbProvider;

  public AppModule_ProvideViewModelFactoryFactory(
      AppModule module, Provider<App> appProvider, Provider<DotsDatabase> dbProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Java evaluates arguments from left to right, so appProvider.get() runs before
    // dbProvider.get(). A null result from the module makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(appProvider.get(), dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideViewModelFactoryFactory create(
      AppModule module, Provider<App> appProvider, Provider<DotsDatabase> dbProvider) {
    return new AppModule_ProvideViewModelFactoryFactory(module, appProvider, dbProvider);
  }

  public static ViewModelFactory proxyProvideViewModelFactory(
      AppModule instance, App application, DotsDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(application, db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
