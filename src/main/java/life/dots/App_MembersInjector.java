/*
 * Fills an App's injected fields from nine providers that the constructor only stores. Nothing is
 * fetched until injectMembers runs, which calls each provider's get() once and passes the result
 * to a setter. Each injection therefore pulls whatever the provider returns at that moment, unless
 * the provider itself caches. The three public static inject methods also let other code set one
 * of the App's own fields alone.
 */
package life.dots;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import life.dots.database.DotsDatabase;
import life.dots.widget.WidgetSettings;

/**
 * Injects the App. It sets the dispatching injectors inherited from DaggerApplication, then the
 * App's own db, settings and widgetSettings fields.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * The first six providers feed the dispatching-injector fields that App inherits, one per
   * Android component type; the last three feed the App's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  /**
   * This is the platform Fragment, not the support-library Fragment imported above;
   * supportFragmentInjectorProvider covers that one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DotsDatabase> dbProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  /**
   * Stores the providers without calling them, so building the injector resolves no dependency
   * yet.
   */
  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<Settings> settingsProvider,
      Provider<WidgetSettings> widgetSettingsProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dbProvider = dbProvider;
    this.settingsProvider = settingsProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
  }

  /**
   * Static entry point that forwards the nine providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<Settings> settingsProvider,
      Provider<WidgetSettings> widgetSettingsProvider) {
    return new App_MembersInjector(
        activityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        supportFragmentInjectorProvider,
        dbProvider,
        settingsProvider,
        widgetSettingsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The inherited dispatching injectors are set before the App's own fields. The first five go
    // through the base DaggerApplication's injector class.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjectorProvider.get());
    // Runs after the five base injectors and before the support-fragment one. The support-fragment
    // injector belongs to the support DaggerApplication subclass, so it is set through that
    // subclass's own MembersInjector class.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // The App's own fields are set last. If any provider's get() throws, the fields after it in
    // this sequence stay unset.
    injectDb(instance, dbProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectWidgetSettings(instance, widgetSettingsProvider.get());
  }

  /**
   * Writes the field directly, so App.db must be visible from this package. It can be called on
   * its own, without touching the other two fields.
   */
  public static void injectDb(App instance, DotsDatabase db) {
    instance.db = db;
  }

  /**
   * Stores whatever Settings it is given, null included, and replaces any earlier value.
   */
  public static void injectSettings(App instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * Callable on its own like injectDb and injectSettings; injectMembers calls it last.
   */
  public static void injectWidgetSettings(App instance, WidgetSettings widgetSettings) {
    instance.widgetSettings = widgetSettings;
  }
}
