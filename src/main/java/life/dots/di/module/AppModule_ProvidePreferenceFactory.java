/*
 * Supplies SharedPreferences to the graph. On each get(), it resolves a Context through
 * contextProvider and asks AppModule.providePreference for the preferences object. The factory
 * stores nothing between calls. The static create method builds the factory, and
 * proxyProvidePreference performs the same lookup with a Context given directly.
 */
package life.dots.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences instance =
        module.providePreference(contextProvider.get());
    // A non-@Nullable provider method must not yield null, so a null result stops here with a
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static AppModule_ProvidePreferenceFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvidePreference(AppModule instance,
      Context context) {
    SharedPreferences result = instance.providePreference(context);
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
