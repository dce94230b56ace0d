/*
 * Sets the database, widget settings and settings fields on a FolderWidgetAdapter that already
 * exists. injectMembers fetches one value per provider and delegates to the static setters.
 * FolderWidgetAdapter_Factory also calls those setters directly after constructing the adapter, so
 * both paths assign the same three fields in the same order.
 */
package life.dots.widget.folder;

import dagger.MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.database.DotsDatabase;
import life.dots.widget.WidgetSettings;

public final class FolderWidgetAdapter_MembersInjector
    implements MembersInjector<FolderWidgetAdapter> {
  private final Provider<DotsDatabase> dbProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  private final Provider<Settings> settingsProvider;

  public FolderWidgetAdapter_MembersInjector(
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    this.dbProvider = dbProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FolderWidgetAdapter> create(
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    return new FolderWidgetAdapter_MembersInjector(
        dbProvider, widgetSettingsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(FolderWidgetAdapter instance) {
    // Unlike the widget provider classes, the adapter gets no DaoFacade; only these three fields
    // are written.
    injectDb(instance, dbProvider.get());
    injectWidgetSettings(instance, widgetSettingsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectDb(FolderWidgetAdapter instance, DotsDatabase db) {
    instance.db = db;
  }

  public static void injectWidgetSettings(
      FolderWidgetAdapter instance, WidgetSettings widgetSettings) {
    instance.widgetSettings = widgetSettings;
  }

  public static void injectSettings(FolderWidgetAdapter instance, Settings settings) {
    instance.settings = settings;
  }
}
