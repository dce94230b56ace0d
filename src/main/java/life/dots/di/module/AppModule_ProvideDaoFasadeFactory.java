/*
 * Supplies a DaoFacade built on top of the DotsDatabase. Every get() takes a database from
 * dbProvider and hands it to AppModule.provideDaoFasade, and nothing is cached here. create wires
 * the factory from a module and a provider. proxyProvideDaoFasade runs the same module call on a
 * database the caller already holds.
 */
package life.dots.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.database.DotsDatabase;
import life.dots.database.dao.DaoFacade;

public final class AppModule_ProvideDaoFasadeFactory implements Factory<DaoFacade> {
  private final AppModule module;

  private final Provider<DotsDatabase> dbProvider;

  public AppModule_ProvideDaoFasadeFactory(
      AppModule module, Provider<DotsDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoFacade get() {
    DaoFacade instance =
        module.provideDaoFasade(dbProvider.get());
    // A null from the module is turned into a NullPointerException here, so it never reaches the
    // class that asked for a DaoFacade.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static AppModule_ProvideDaoFasadeFactory create(
      AppModule module, Provider<DotsDatabase> dbProvider) {
    return new AppModule_ProvideDaoFasadeFactory(module, dbProvider);
  }

  public static DaoFacade proxyProvideDaoFasade(AppModule instance,
      DotsDatabase db) {
    DaoFacade result = instance.provideDaoFasade(db);
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
