/*
 * Declares an abstract Dagger module that contributes no bindings yet.
 */
package life.dots.alarm

import dagger.Module

@Module
abstract class AlarmStateModule
