/*
 * Gives typed properties over the injected SharedPreferences. Each getter supplies its own
 * default. Each setter writes with apply(), which updates the in-memory values at once and saves
 * to disk in the background. Nullable integers are stored with -1 meaning null. App listens to
 * these same prefs for changes to KEY_DAY.
 */
package life.dots

import android.content.SharedPreferences
import android.graphics.Color

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import life.dots.database.model.Folder
import life.dots.ui.main.folder.FolderViewModel

class Settings @Inject constructor(val prefs: SharedPreferences) {

  fun initialize() {

  }

  /**
   * Reports true until day has been written once. The getter's default of 0 does not count as
   * stored.
   */
  fun isFirst(): Boolean {
    return !prefs.contains(KEY_DAY)
  }

  var day: Int
    get() = prefs.getInt(KEY_DAY, 0)
    set(value) {
      prefs.edit().putInt(KEY_DAY, value).apply()
    }

  var selectedFolderId: Long
    get() = prefs.getLong(KEY_SELECTED_FOLDER_ID, Folder.ID_ALL)
    set(value) {
      prefs.edit().putLong(KEY_SELECTED_FOLDER_ID, value).apply()
    }

  /**
   * Stores the sort key string and leaves parsing of a missing or unknown key to
   * SortBy.valueOfKey.
   */
  var taskListSortBy: FolderViewModel.SortBy
    get() = FolderViewModel.SortBy.valueOfKey(prefs.getString(KEY_TASK_LIST_SORT_BY, null))
    set(value) {
      prefs.edit().putString(KEY_TASK_LIST_SORT_BY, value.key).apply()
    }


  // The default value is 9:00
  var morningBriefingTime: Int?
    get() {
      // The value is minutes after midnight, so 540 is 9:00. Any negative value means null; for
      // example, setting null stores -1, and the getter then returns null.
      val time = prefs.getInt(KEY_MORNING_BRIEFING_TIME, 9 * 60)
      return if (time < 0) null else time
    }
    set(value) {
      prefs.edit().putInt(KEY_MORNING_BRIEFING_TIME, value ?: -1).apply()
    }


  /**
   * Uses the same -1-for-null encoding as the morning briefing time, with 10 as the default.
   */
  var defaultReminderTime: Int?
    get() {
      val time = prefs.getInt(KEY_DEFAULT_REMINDER_TIME, 10)
      return if (time < 0) null else time
    }
    set(value) {
      prefs.edit().putInt(KEY_DEFAULT_REMINDER_TIME, value ?: -1).apply()
    }

  var allowedToAskForReview: Boolean
    get() = prefs.getBoolean(KEY_ALLOWED_TO_ASK_FOR_REVIEW, true)
    set(value) {
      prefs.edit().putBoolean(KEY_ALLOWED_TO_ASK_FOR_REVIEW, value).apply()
    }

  var reviewRequestPostponedTime: Long
    get() {
      // A stored 0 means unset. The getter then returns the app's first install time plus three
      // days (259,200,000 ms). This path needs App.onCreate to have run, because it goes through
      // App.get().
      val time = prefs.getLong(KEY_REVIEW_REQUEST_POSTPONED_TIME, 0)
      return if (time != 0L) time else {
        val app = App.get()
        app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime + TimeUnit.DAYS.toMillis(3L)
      }
    }
    set(value) {
      prefs.edit().putLong(KEY_REVIEW_REQUEST_POSTPONED_TIME, value).apply()
    }

  var inboxColor: Int
    get() = prefs.getInt(KEY_INBOX_COLOR, Color.parseColor("#757575"))
    set(value) {
      prefs.edit().putInt(KEY_INBOX_COLOR, value).apply()
    }

  companion object {
    /**
     * Public so App's preference listener can compare changed keys against it.
     */
    const val KEY_DAY = "day"
    const val KEY_SELECTED_FOLDER_ID = "selected_folder_id"
    const val KEY_TASK_LIST_SORT_BY = "task_list_sort_by"
    const val KEY_MORNING_BRIEFING_TIME = "morning_briefing_time"
    const val KEY_DEFAULT_REMINDER_TIME = "default_reminder_time"
    const val KEY_ALLOWED_TO_ASK_FOR_REVIEW = "allowed_to_ask_for_review"
    const val KEY_REVIEW_REQUEST_POSTPONED_TIME = "review_request_postponed_time"

    const val KEY_INBOX_COLOR = "key_inbox_color"
  }
}
