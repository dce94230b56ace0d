/*
 * Fills a WidgetActionFolderListActivity with two fragment injectors and with its own database,
 * widget settings and settings fields. Providers are stored at construction, and each is queried
 * once per injectMembers call. The values are then assigned in the order support fragment
 * injector, framework fragment injector, database, widget settings, settings. The static setters
 * here cover only the three fields this activity adds; the fragment injector fields go through
 * DaggerAppCompatActivity_MembersInjector.
 */
package life.dots.widget.folder;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.database.DotsDatabase;
import life.dots.widget.WidgetSettings;

public final class WidgetActionFolderListActivity_MembersInjector
    implements MembersInjector<WidgetActionFolderListActivity> {
  /**
   * Both fragment injectors are required even if the activity hosts only one kind of fragment,
   * because injectMembers calls get() on each.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<DotsDatabase> dbProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  private final Provider<Settings> settingsProvider;

  public WidgetActionFolderListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.dbProvider = dbProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<WidgetActionFolderListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    return new WidgetActionFolderListActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dbProvider,
        widgetSettingsProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(WidgetActionFolderListActivity instance) {
    // No ViewModelFactory is injected here, unlike in WidgetActionAddTaskActivity_MembersInjector,
    // so this injector assigns no view model factory through BaseActivity_MembersInjector.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectDb(instance, dbProvider.get());
    injectWidgetSettings(instance, widgetSettingsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectDb(WidgetActionFolderListActivity instance, DotsDatabase db) {
    instance.db = db;
  }

  public static void injectWidgetSettings(
      WidgetActionFolderListActivity instance, WidgetSettings widgetSettings) {
    instance.widgetSettings = widgetSettings;
  }

  /**
   * Of the two widget action activities, only this one gets a Settings field from its injector;
   * the add-task activity's injector sets none.
   */
  public static void injectSettings(WidgetActionFolderListActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
