/*
 * Fills four fields of an already constructed CalendarWidgetProvider from providers held since
 * construction. injectMembers pulls one value from each provider and hands it to a static setter,
 * in the order database, DAO facade, widget settings, settings. The static setters can also be
 * called directly with values obtained elsewhere. Nothing here creates the CalendarWidgetProvider
 * itself, so the caller owns the instance and must pass one in.
 */
package life.dots.widget.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.database.DotsDatabase;
import life.dots.database.dao.DaoFacade;
import life.dots.widget.WidgetSettings;

public final class CalendarWidgetProvider_MembersInjector
    implements MembersInjector<CalendarWidgetProvider> {
  private final Provider<DotsDatabase> dbProvider;

  private final Provider<DaoFacade> daoFacadeProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  private final Provider<Settings> settingsProvider;

  public CalendarWidgetProvider_MembersInjector(
      Provider<DotsDatabase> dbProvider,
      Provider<DaoFacade> daoFacadeProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    this.dbProvider = dbProvider;
    this.daoFacadeProvider = daoFacadeProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CalendarWidgetProvider> create(
      Provider<DotsDatabase> dbProvider,
      Provider<DaoFacade> daoFacadeProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    return new CalendarWidgetProvider_MembersInjector(
        dbProvider, daoFacadeProvider, widgetSettingsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(CalendarWidgetProvider instance) {
    injectDb(instance, dbProvider.get());
    injectDaoFacade(instance, daoFacadeProvider.get());
    injectWidgetSettings(instance, widgetSettingsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectDb(CalendarWidgetProvider instance, DotsDatabase db) {
    instance.db = db;
  }

  public static void injectDaoFacade(CalendarWidgetProvider instance, DaoFacade daoFacade) {
    instance.daoFacade = daoFacade;
  }

  public static void injectWidgetSettings(
      CalendarWidgetProvider instance, WidgetSettings widgetSettings) {
    instance.widgetSettings = widgetSettings;
  }

  public static void injectSettings(CalendarWidgetProvider instance, Settings settings) {
    instance.settings = settings;
  }
}
