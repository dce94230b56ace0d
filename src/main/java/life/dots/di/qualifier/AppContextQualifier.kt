/*
 * Qualifier marking the application-level Context binding that AppModule provides.
 */
package life.dots.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContextQualifier
