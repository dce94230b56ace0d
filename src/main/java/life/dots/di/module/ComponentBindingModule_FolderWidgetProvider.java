/*
 * Connects FolderWidgetProvider to dagger.android. Its subcomponent uses
 * FolderWidgetProviderModule, and the subcomponent's builder is bound into the broadcast-receiver
 * injector map under the provider's class. Each injection of that receiver finds the builder by
 * class and builds a new subcomponent.
 */
package life.dots.di.module;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

import life.dots.di.ServiceScoped;
import life.dots.widget.folder.FolderWidgetProvider;
import life.dots.widget.folder.FolderWidgetProviderModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent.class)
public abstract class ComponentBindingModule_FolderWidgetProvider {
  private ComponentBindingModule_FolderWidgetProvider() {}

  /**
   * The map key is the receiver class. The value is the Builder exposed as
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @BroadcastReceiverKey(FolderWidgetProvider.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver>
      bindAndroidInjectorFactory(
          ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent.Builder
              builder);

  @ServiceScoped
  @Subcomponent(
      modules = FolderWidgetProviderModule.class
  )
  public interface FolderWidgetProviderSubcomponent
      extends AndroidInjector<FolderWidgetProvider> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<FolderWidgetProvider> {}
  }
}
