/*
 * Serves as the application entry point and keeps home-screen widgets in step with app data.
 * DaggerApplication's onCreate runs the component built in applicationInjector and fills the
 * injected fields, so super.onCreate() must come before any use of settings, db or widgetSettings.
 * onCreate then publishes the instance for App.get(), sets up libraries, and registers two change
 * sources. A SharedPreferences listener reacts to the day key. A Room invalidation observer passes
 * the set of changed tables to updateFolderWidget and updateCalendarWidget, which each decide
 * whether their widget needs a full rebuild, a data refresh or nothing.
 */
package life.dots

import android.appwidget.AppWidgetManager
import android.arch.persistence.room.InvalidationTracker
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.leakcanary.LeakCanary

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import javax.inject.Inject

import life.dots.database.DotsDatabase
import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.di.component.DaggerAppComponent
import life.dots.util.Notifier
import life.dots.widget.WidgetSettings
import life.dots.widget.calendar.CalendarWidgetProvider
import life.dots.widget.folder.FolderWidgetProvider

class App : DaggerApplication() {

  @Inject
  lateinit var settings: Settings

  @Inject
  lateinit var db: DotsDatabase

  @Inject
  lateinit var widgetSettings: WidgetSettings

  // SharedPreferences holds its listeners weakly, so this field keeps the day listener alive.
  private lateinit var dayListener: SharedPreferences.OnSharedPreferenceChangeListener

  override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    return DaggerAppComponent.builder()
        .application(this)
        .build()
  }

  override fun onCreate() {
    super.onCreate()
    // Must run before anything calls App.get(). Reading the lateinit companion field before this
    // point throws UninitializedPropertyAccessException.
    app = this

    // Loads the ThreeTen time-zone data, so it has to precede any date-time code that runs later
    // in startup.
    AndroidThreeTen.init(this)
    setupLeakCanary()
    setupRemoteConfig()
    setupAnalytics()
    setupAdmob()
    Notifier.init(this)

    registerFolderWidgetUpdateListener()
  }

  //@formatter:off
  companion object {
    private lateinit var app: App

    fun get(): App {
      return app
    }
  }
  //@formatter:on

  private fun setupAnalytics() {
    FirebaseAnalytics.getInstance(this)
  }

  private fun setupRemoteConfig() {
    val config = FirebaseRemoteConfig.getInstance()
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setDeveloperModeEnabled(false)
        .build()
    config.setConfigSettings(configSettings)
  }

  private fun setupLeakCanary() {
    if (LeakCanary.isInAnalyzerProcess(this)) {
      // This process is dedicated to LeakCanary for heap analysis.
      // You should not init your app in this process.
      return
    }
    LeakCanary.install(this)
  }

  private fun setupAdmob() {

  }

  private fun registerFolderWidgetUpdateListener() {
    // The observer is keyed by these simple class names, and both update methods test the
    // invalidated set against the same strings, so the names must stay consistent across all three
    // places.
    val tables = arrayOf(Task::class.java.simpleName, Dot::class.java.simpleName, Folder::class.java.simpleName, DaysUntil::class.java.simpleName)

    // Fires on every preference change, but only refreshes the widget when the day key changed
    // while the folder widget is enabled and shows the Today folder.
    dayListener = SharedPreferences.OnSharedPreferenceChangeListener { _: SharedPreferences, key: String? ->
      if (widgetSettings.folderWidgetEnabled && widgetSettings.folderId == Folder.ID_TODAY && Settings.KEY_DAY == key) {
        FolderWidgetProvider.notifyAppWidgetViewDataChanged(this)
      }
    }
    settings.prefs.registerOnSharedPreferenceChangeListener(dayListener)

    // onInvalidated receives only those observed tables that changed. Both widgets get the same
    // set and filter it independently.
    db.invalidationTracker.addObserver(object : InvalidationTracker.Observer(tables) {
      override fun onInvalidated(tables: MutableSet<String>) {
        updateFolderWidget(tables)
        updateCalendarWidget(tables)
      }
    })
  }

  /**
   * Refreshes on Folder, Task or DaysUntil changes and ignores Dot-only changes. The explicit
   * broadcast targets CalendarWidgetProvider with its own refresh action.
   */
  private fun updateCalendarWidget(tables: MutableSet<String>) {
    if (!widgetSettings.calendarWidgetEnabled) return

    if (tables.contains(Folder::class.java.simpleName) || tables.contains(Task::class.java.simpleName) || tables.contains(DaysUntil::class.java.simpleName)) {
      val intent = Intent(this, CalendarWidgetProvider::class.java)
      intent.action = "life.dots.action.REFRESH"
      sendBroadcast(intent)
    }
  }

  /**
   * The branches form a priority chain, so only one runs. For example, a set of {Task, Folder}
   * takes just the Folder branch, which rebuilds the whole widget. A Task change only refreshes
   * the list data. Dot or DaysUntil changes matter only while the widget shows Today.
   */
  private fun updateFolderWidget(tables: MutableSet<String>) {
    if (!widgetSettings.folderWidgetEnabled) return

    if (tables.contains(Folder::class.java.simpleName)) {
      val context: Context = this
      val appWidgetManager = AppWidgetManager.getInstance(context)
      val appWidgetIds = appWidgetManager.getAppWidgetIds(FolderWidgetProvider.getComponentName(context))

      // Inbox and Today map to built-in objects with no query. Any other id is looked up with a
      // blocking call, and Today is the fallback when the Maybe is empty.
      val folder = when (widgetSettings.folderId) {
        Folder.ID_INBOX -> Folder.INBOX
        Folder.ID_TODAY -> Folder.TODAY
        else -> db.folderDao.get(widgetSettings.folderId).blockingGet(Folder.TODAY)
      }

      // If the stored folder no longer exists, the Maybe is empty and blockingGet returns Today.
      // The stored id is then rewritten so later checks such as "folderId == Folder.ID_TODAY"
      // match what is shown.
      if (folder.id == null || folder.id != widgetSettings.folderId) {
        widgetSettings.folderId = folder.id!!
      }
      FolderWidgetProvider.updateWidget(context, appWidgetManager, appWidgetIds, folder)
    } else if (tables.contains(Task::class.java.simpleName)) {
      FolderWidgetProvider.notifyAppWidgetViewDataChanged(this)
    } else if (tables.contains(Dot::class.java.simpleName)) {
      if (widgetSettings.folderId == Folder.ID_TODAY) {
        FolderWidgetProvider.notifyAppWidgetViewDataChanged(this)
      }
    } else if (tables.contains(DaysUntil::class.java.simpleName)) {
      if (widgetSettings.folderId == Folder.ID_TODAY) {
        FolderWidgetProvider.notifyAppWidgetViewDataChanged(this)
      }
    }
  }

}
