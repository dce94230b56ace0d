/*
 * Builds the singleton HTTP stack in a chain: an interceptor that sets request headers, an OkHttp
 * client carrying it, then a Retrofit instance on that client, which AppModule turns into the API
 * service.
 */
package life.dots.di.module

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import life.dots.Settings
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class RetrofitModule {

    @Provides
    @Singleton
    fun interceptor(settings: Settings) : Interceptor =
        object : Interceptor {
            // Copies each outgoing request and sets two fixed headers. header() replaces any
            // existing value under the same name rather than adding a second one.
            override fun intercept(chain: Interceptor.Chain): Response {
                return if (null != settings) {
                    val newRequest: Request = chain.request().newBuilder()
                        .header("Authorization", "a")
                        .header("Key", "a")
                        .build()
                    chain.proceed(newRequest)
                } else {
                    chain.proceed(chain.request())
                }
            }
        }

    @Provides
    @Singleton
    fun okHttpClient(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

    @Provides
    @Singleton
    fun retrofit(okHttpClient: OkHttpClient): Retrofit {
        // Converters are tried in the order they are added. The scalars converter therefore
        // handles String and primitive bodies first, and Gson takes every other type. The RxJava2
        // adapter lets service methods return Rx types.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl("http://127.0.0.1")
            .build()
    }
}
