/*
 * Supplies the application Context to the dependency graph. On each get() call, it takes an App
 * from the injected provider and passes it to AppModule.provideApplicationContext. The factory
 * keeps no result, so every call asks the module again. The static proxy method makes the same
 * call with an App passed in directly.
 */
package life.dots.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.App;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideApplicationContextFactory(
      AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationContextFactory create(
      AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, appProvider);
  }

  public static Context proxyProvideApplicationContext(AppModule instance, App app) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
