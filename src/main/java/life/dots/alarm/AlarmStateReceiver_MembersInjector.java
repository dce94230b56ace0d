/*
 * Dagger members injector that fills the settings and db fields of an AlarmStateReceiver.
 * injectMembers takes one value from each provider per call, settings first and then db. The
 * static inject methods do the same field writes with values the caller already holds.
 */
package life.dots.alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.database.DotsDatabase;

public final class AlarmStateReceiver_MembersInjector implements MembersInjector<AlarmStateReceiver> {
  private final Provider<Settings> settingsProvider;

  private final Provider<DotsDatabase> dbProvider;

  public AlarmStateReceiver_MembersInjector(
      Provider<Settings> settingsProvider, Provider<DotsDatabase> dbProvider) {
    this.settingsProvider = settingsProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<AlarmStateReceiver> create(
      Provider<Settings> settingsProvider, Provider<DotsDatabase> dbProvider) {
      return new AlarmStateReceiver_MembersInjector(settingsProvider, dbProvider);
  }

  /**
   * Calls get() on both providers on every call, so whether receivers share instances depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(AlarmStateReceiver instance) {
    injectSettings(instance, settingsProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectSettings(AlarmStateReceiver instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectDb(AlarmStateReceiver instance, DotsDatabase db) {
    instance.db = db;
  }
}
