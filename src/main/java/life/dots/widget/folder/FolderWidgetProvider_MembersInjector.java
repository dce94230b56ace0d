/*
 * Fills the database, DAO facade, widget settings and settings fields of an existing
 * FolderWidgetProvider. The four providers are captured at construction, and each is asked for a
 * value only when injectMembers runs. injectMembers then assigns the values in that order through
 * static setters, which callers may also use one at a time. The set of fields matches the one
 * CalendarWidgetProvider_MembersInjector fills.
 */
package life.dots.widget.folder;

import dagger.MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.database.DotsDatabase;
import life.dots.database.dao.DaoFacade;
import life.dots.widget.WidgetSettings;

public final class FolderWidgetProvider_MembersInjector
    implements MembersInjector<FolderWidgetProvider> {
  private final Provider<DotsDatabase> dbProvider;

  private final Provider<DaoFacade> daoFacadeProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  private final Provider<Settings> settingsProvider;

  public FolderWidgetProvider_MembersInjector(
      Provider<DotsDatabase> dbProvider,
      Provider<DaoFacade> daoFacadeProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    this.dbProvider = dbProvider;
    this.daoFacadeProvider = daoFacadeProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FolderWidgetProvider> create(
      Provider<DotsDatabase> dbProvider,
      Provider<DaoFacade> daoFacadeProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    return new FolderWidgetProvider_MembersInjector(
        dbProvider, daoFacadeProvider, widgetSettingsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(FolderWidgetProvider instance) {
    // If any get() throws, the fields assigned before it keep their new values while the rest stay
    // as they were, so a half-filled instance is possible.
    injectDb(instance, dbProvider.get());
    injectDaoFacade(instance, daoFacadeProvider.get());
    injectWidgetSettings(instance, widgetSettingsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectDb(FolderWidgetProvider instance, DotsDatabase db) {
    instance.db = db;
  }

  /**
   * Writes the field directly, overwriting any value an earlier injection left.
   */
  public static void injectDaoFacade(FolderWidgetProvider instance, DaoFacade daoFacade) {
    instance.daoFacade = daoFacade;
  }

  public static void injectWidgetSettings(
      FolderWidgetProvider instance, WidgetSettings widgetSettings) {
    instance.widgetSettings = widgetSettings;
  }

  public static void injectSettings(FolderWidgetProvider instance, Settings settings) {
    instance.settings = settings;
  }
}
