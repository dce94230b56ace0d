/*
 * Creates a FolderWidgetAdapter in two stages. The constructor receives only the Context. The
 * database, widget settings and settings are then written into its fields through the static
 * setters of FolderWidgetAdapter_MembersInjector. Each get() call produces a new adapter and pulls
 * values from all four providers.
 */
package life.dots.widget.folder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.database.DotsDatabase;
import life.dots.widget.WidgetSettings;

public final class FolderWidgetAdapter_Factory implements Factory<FolderWidgetAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<DotsDatabase> dbProvider;

  private final Provider<WidgetSettings> widgetSettingsProvider;

  private final Provider<Settings> settingsProvider;

  public FolderWidgetAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.widgetSettingsProvider = widgetSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FolderWidgetAdapter get() {
    // The fields are set only after construction, so the adapter's constructor runs before db,
    // widgetSettings and settings are assigned and cannot rely on them.
    FolderWidgetAdapter instance = newFolderWidgetAdapter(contextProvider.get());
    FolderWidgetAdapter_MembersInjector.injectDb(instance, dbProvider.get());
    FolderWidgetAdapter_MembersInjector.injectWidgetSettings(instance, widgetSettingsProvider.get());
    FolderWidgetAdapter_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static FolderWidgetAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<DotsDatabase> dbProvider,
      Provider<WidgetSettings> widgetSettingsProvider,
      Provider<Settings> settingsProvider) {
    return new FolderWidgetAdapter_Factory(
        contextProvider, dbProvider, widgetSettingsProvider, settingsProvider);
  }

  /**
   * Static entry that calls the constructor with just the Context, leaving the field-injected
   * members unset.
   */
  public static FolderWidgetAdapter newFolderWidgetAdapter(Context context) {
    return new FolderWidgetAdapter(context);
  }
}
