/*
 * Registers CalendarWidgetProvider in the broadcast-receiver injector map. The subcomponent
 * builder declared below is bound under that receiver class. When the provider is injected,
 * dagger.android selects this builder and makes a subcomponent from CalendarWidgetProviderModule
 * for that one instance.
 */
package life.dots.di.module;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

import life.dots.di.ServiceScoped;
import life.dots.widget.calendar.CalendarWidgetProvider;
import life.dots.widget.calendar.CalendarWidgetProviderModule;

@dagger.Module(
    subcomponents = ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent.class
)
public abstract class ComponentBindingModule_CalendarWidgetProvider {
  private ComponentBindingModule_CalendarWidgetProvider() {}

  /**
   * The empty parentheses on the annotations change nothing. The bind method exposes the Builder
   * as the AndroidInjector.Factory stored in the map.
   */
  @Binds()
  @IntoMap()
  @BroadcastReceiverKey(CalendarWidgetProvider.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(
      ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent.Builder builder);

  @ServiceScoped()
  @Subcomponent(modules = CalendarWidgetProviderModule.class)
  public interface CalendarWidgetProviderSubcomponent extends AndroidInjector<CalendarWidgetProvider> {
    @Subcomponent.Builder()
    abstract class Builder extends AndroidInjector.Builder<CalendarWidgetProvider> {}
  }
}
