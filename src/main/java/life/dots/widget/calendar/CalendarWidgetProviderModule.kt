/*
 * An empty Dagger module for the calendar widget provider, declaring no bindings.
 */
package life.dots.widget.calendar

import dagger.Module

@Module
abstract class CalendarWidgetProviderModule
