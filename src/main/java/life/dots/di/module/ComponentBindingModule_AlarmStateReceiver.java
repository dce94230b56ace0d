/*
 * Connects AlarmStateReceiver to dagger.android injection. A subcomponent built from
 * AlarmStateModule is declared here, and its builder goes into the broadcast-receiver injector map
 * under the receiver's class. Injecting such a receiver looks up that class, and the builder then
 * creates a new subcomponent for it.
 */
package life.dots.di.module;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

import life.dots.alarm.AlarmStateModule;
import life.dots.alarm.AlarmStateReceiver;
import life.dots.di.ReceiverScoped;

@dagger.Module(subcomponents =
    ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent.class)
public abstract class ComponentBindingModule_AlarmStateReceiver {
  private ComponentBindingModule_AlarmStateReceiver() {}

  /**
   * The receiver class is the map key. Dagger rejects a second factory bound into the same map
   * under the same key.
   */
  @Binds
  @IntoMap
  @BroadcastReceiverKey(AlarmStateReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver>
      bindAndroidInjectorFactory(
          ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent.Builder
              builder);

  @ReceiverScoped
  @Subcomponent(
      modules = AlarmStateModule.class
  )
  public interface AlarmStateReceiverSubcomponent
      extends AndroidInjector<AlarmStateReceiver> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<AlarmStateReceiver> {}
  }
}
