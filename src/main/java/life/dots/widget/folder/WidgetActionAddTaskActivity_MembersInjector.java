/*
 * Fills the fields of a WidgetActionAddTaskActivity: the two fragment injectors handled by
 * DaggerAppCompatActivity_MembersInjector, a view model factory set through
 * BaseActivity_MembersInjector, and this activity's own database and widget settings. The five
 * providers are held from construction. injectMembers takes one value from each and assigns them
 * in the order support fragment injector, framework fragment injector, view model factory,
 * database, widget settings. Only the db and widgetSettings setters are defined here; the other
 * three fields are assigned through static methods of the other injectors.
 */
package life.dots.widget.folder;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.ViewModelFactory;
import life.dots.database.DotsDatabase;
import life.dots.ui.base.BaseActivity_MembersInjector;
import life.dots.widget.WidgetSettings;

public final class WidgetActionAddTaskActivity_MembersInjector
    implements MembersInjector<WidgetActionAddTaskActivity> {
  /**
   * Injector for support-library fragments. It is kept separate from the framework-fragment
   * injector below because the two Fragment types are distinct classes.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DotsDatabase> dbProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  public WidgetActionAddTaskActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dbProvider = dbProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
  }

  public static MembersInjector<WidgetActionAddTaskActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider) {
    return new WidgetActionAddTaskActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider,
        dbProvider,
        widgetSettingsProvider);
  }

  @Override
  public void injectMembers(WidgetActionAddTaskActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Unlike WidgetActionFolderListActivity_MembersInjector, this activity also receives a
    // ViewModelFactory, written through the BaseActivity injector rather than through a local
    // setter.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDb(instance, dbProvider.get());
    injectWidgetSettings(instance, widgetSettingsProvider.get());
  }

  /**
   * Writes the field directly, so callers that inject by hand must set both db and widgetSettings
   * themselves.
   */
  public static void injectDb(WidgetActionAddTaskActivity instance, DotsDatabase db) {
    instance.db = db;
  }

  public static void injectWidgetSettings(
      WidgetActionAddTaskActivity instance, WidgetSettings widgetSettings) {
    instance.widgetSettings = widgetSettings;
  }
}
