/*
 * Builds the app-wide singleton Dagger graph from the network, app-level and injector-binding
 * modules, and injects App. Its builder requires the App instance before build().
 */
package life.dots.di.component

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import life.dots.App
import life.dots.di.module.AppModule
import life.dots.di.module.ComponentBindingModule
import life.dots.di.module.RetrofitModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
    RetrofitModule::class,
    AppModule::class,
    ComponentBindingModule::class,
    AndroidSupportInjectionModule::class
])
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        /**
         * Puts the App instance into the graph, where AppModule derives the application context
         * and the view-model factory from it.
         */
        @BindsInstance
        fun application(application: App): Builder

        fun build(): AppComponent
    }
}
