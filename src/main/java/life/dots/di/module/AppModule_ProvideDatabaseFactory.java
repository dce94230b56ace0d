/*
 * Supplies the DotsDatabase. Each get() takes a Context from contextProvider, passes it to
 * AppModule.provideDatabase and returns the result. This class keeps no instance of its own, so
 * whether one database is shared depends on what the module returns.
 */
package life.dots.di.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.database.DotsDatabase;

public final class AppModule_ProvideDatabaseFactory implements Factory<DotsDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DotsDatabase get() {
    DotsDatabase instance =
        module.provideDatabase(contextProvider.get());
    // Null is refused with a NullPointerException. proxyProvideDatabase below keeps the same rule
    // when the caller supplies the Context itself.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static AppModule_ProvideDatabaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static DotsDatabase proxyProvideDatabase(AppModule instance,
      Context context) {
    DotsDatabase result = instance.provideDatabase(context);
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
