/*
 * Supplies DotsApiService to the injection graph. Each get asks retrofitProvider for a Retrofit,
 * passes it to AppModule.provideApiService and throws a NullPointerException if the module returns
 * null. create wraps the constructor, and proxyProvideApiService runs the same null-checked call
 * with a Retrofit the caller already holds.
 */
package life.dots.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.api.DotsApiService;

import retrofit2.Retrofit;

/**
 * Asks the module for the API service on every get, after retrofitProvider has supplied the
 * Retrofit instance.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<DotsApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiServiceFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DotsApiService get() {
    // The Retrofit is requested from the provider on each get, not once at construction.
    DotsApiService instance =
        module.provideApiService(retrofitProvider.get());
    // The provider method is not marked @Nullable, so a null result stops here instead of reaching
    // an injection site.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static AppModule_ProvideApiServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This static path needs no factory instance but keeps the same non-null rule as get.
   */
  public static DotsApiService proxyProvideApiService(AppModule instance,
      Retrofit retrofit) {
    DotsApiService result = instance.provideApiService(retrofit);
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
