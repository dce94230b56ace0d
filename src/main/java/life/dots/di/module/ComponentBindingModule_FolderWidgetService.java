/*
 * Registers FolderWidgetService in the service injector map. A subcomponent over
 * FolderWidgetServiceModule is declared, and its builder is keyed by the service class. When the
 * service is injected, dagger.android looks up that class and uses the builder to create a
 * subcomponent for the instance.
 */
package life.dots.di.module;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import life.dots.di.ServiceScoped;
import life.dots.widget.folder.FolderWidgetService;
import life.dots.widget.folder.FolderWidgetServiceModule;

@dagger.Module(subcomponents =
    ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent.class)
public abstract class ComponentBindingModule_FolderWidgetService {
  private ComponentBindingModule_FolderWidgetService() {}

  @Binds
  @IntoMap
  @ServiceKey(FolderWidgetService.class)
  abstract AndroidInjector.Factory<? extends Service>
      bindAndroidInjectorFactory(
          ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent.Builder
              builder);

  /**
   * Scoped bindings from FolderWidgetServiceModule are held once per subcomponent, that is, per
   * injected service.
   */
  @ServiceScoped
  @Subcomponent(
      modules = FolderWidgetServiceModule.class
  )
  public interface FolderWidgetServiceSubcomponent
      extends AndroidInjector<FolderWidgetService> {
    @Subcomponent.Builder
    abstract class Builder 
          extends AndroidInjector.Builder<FolderWidgetService> {}
  }
}
