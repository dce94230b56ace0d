/*
 * Each get hands the module's result to Preconditions.checkNotNull, which throws a
 * NullPointerException with the given message on null. proxyRetrofit applies the same check to a
 * client the caller passes in, so both paths keep the non-null rule. create only wraps the
 * constructor.
 */
package life.dots.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance by passing the provided OkHttpClient to RetrofitModule.retrofit.
 */
public final class RetrofitModule_RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * Read inside get, not at construction, so a client is fetched only when Retrofit is requested.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_RetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(module.retrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_RetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_RetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyRetrofit(RetrofitModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.retrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
