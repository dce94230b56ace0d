/*
 * Supplies OkHttpClient objects by calling RetrofitModule.okHttpClient with an Interceptor from a
 * provider, through the Factory get path or the static proxy.
 */
package life.dots.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RetrofitModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * Read on every get, so the interceptor passed in is whatever this provider yields at that
   * moment.
   */
  private final Provider<Interceptor> interceptorProvider;

  public RetrofitModule_OkHttpClientFactory(RetrofitModule module, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Fails fast with NullPointerException if okHttpClient returns null, rather than handing null
    // to code that expects a client.
    return Preconditions.checkNotNull(module.okHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_OkHttpClientFactory create(RetrofitModule module, Provider<Interceptor> interceptorProvider) {
    return new RetrofitModule_OkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient proxyOkHttpClient(RetrofitModule instance, Interceptor interceptor) {
    return Preconditions.checkNotNull(instance.okHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
