/*
 * Builds Settings for the dependency graph from a SharedPreferences provider, which is asked for
 * its value only when get() runs.
 */
package life.dots;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<SharedPreferences> prefsProvider;

  public Settings_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Settings get() {
    // Not cached: each get() builds a new Settings over the provided SharedPreferences.
    return new Settings(prefsProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static Settings_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new Settings_Factory(prefsProvider);
  }
}
