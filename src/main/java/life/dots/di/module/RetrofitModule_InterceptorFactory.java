/*
 * Supplies okhttp3 Interceptor objects by calling RetrofitModule.interceptor with Settings from a
 * provider, either through the Factory get path or directly through the static proxy.
 */
package life.dots.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import life.dots.Settings;

import okhttp3.Interceptor;

public final class RetrofitModule_InterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  private final Provider<Settings> settingsProvider;

  public RetrofitModule_InterceptorFactory(RetrofitModule module, Provider<Settings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here: each get fetches Settings and calls interceptor again, and a null
    // result makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.interceptor(settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_InterceptorFactory create(RetrofitModule module, Provider<Settings> settingsProvider) {
    return new RetrofitModule_InterceptorFactory(module, settingsProvider);
  }

  /**
   * Takes Settings directly, skipping the provider, for callers that already hold both objects.
   */
  public static Interceptor proxyInterceptor(RetrofitModule instance, Settings settings) {
    return Preconditions.checkNotNull(instance.interceptor(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
