/*
 * Provides singleton app-level objects, starting from the App instance bound by the component
 * builder. The application context feeds the preferences and the database. The database then feeds
 * the DAO facade and the view-model factory, and the API service is built from RetrofitModule's
 * Retrofit.
 */
package life.dots.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import life.dots.App
import life.dots.ViewModelFactory
import life.dots.api.DotsApiService
import life.dots.database.DotsDatabase
import life.dots.database.dao.DaoFacade
import life.dots.di.qualifier.AppContextQualifier
import retrofit2.Retrofit

@Module
class AppModule {

    /**
     * The qualifier sets this context apart, so only injection points that also carry
     * AppContextQualifier receive the application-level context.
     */
    @Singleton
    @Provides
    @AppContextQualifier
    fun provideApplicationContext(app: App): Context {
        return app.applicationContext
    }

    @Singleton
    @Provides
    fun providePreference(@AppContextQualifier context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Singleton
    @Provides
    fun provideViewModelFactory(app: App, db: DotsDatabase): ViewModelFactory {
        return ViewModelFactory(app, db)
    }

    /**
     * Singleton scope means the DAO facade and the view-model factory share one database instance
     * instead of each opening their own.
     */
    @Singleton
    @Provides
    fun provideDatabase(@AppContextQualifier context: Context): DotsDatabase {
        return DotsDatabase.create(context)
    }

    @Singleton
    @Provides
    fun provideDaoFasade(db: DotsDatabase): DaoFacade {
        return DaoFacade(db)
    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): DotsApiService {
        return retrofit.create(DotsApiService::class.java)
    }

}
