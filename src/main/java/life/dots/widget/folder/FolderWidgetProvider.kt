/*
 * Draws the folder widgets and handles the broadcasts they send back. onUpdate picks the
 * configured folder off the main thread and hands it to updateWidget, which builds one RemoteViews
 * per widget; FolderWidgetService fills each widget's list. Taps on list rows come back here
 * through the template intent, and onReceive then completes a dot, completes a task or opens the
 * task editor. The completion paths hold the broadcast open with goAsync, write through DaoFacade
 * on DatabaseExecutor, read the task again to cancel or reschedule its reminder, and then finish.
 * onEnabled and onDisabled keep a flag in widgetSettings in step with whether any widget is
 * placed.
 */
package life.dots.widget.folder

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import dagger.android.AndroidInjection

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import life.dots.R
import life.dots.Settings
import life.dots.alarm.AlarmStateHandler
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.dao.DaoFacade
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.editor.TaskEditorActivity
import life.dots.widget.WidgetSettings

import timber.log.Timber

class FolderWidgetProvider : AppWidgetProvider() {
    @Inject
    lateinit var daoFacade: DaoFacade
    @Inject
    lateinit var db: DotsDatabase
    @Inject
    lateinit var settings: Settings
    @Inject
    lateinit var widgetSettings: WidgetSettings

    companion object {
        /**
         * Request code 0 is shared with getAddTaskIntent, but the two stay separate pending
         * intents because their target classes differ; FLAG_UPDATE_CURRENT lets a later call
         * replace the extras of one that already exists.
         */
        private fun getFolderListIntent(context: Context): PendingIntent {
            val intent = Intent()
            // Starts the activity in a new task with earlier activities cleared; Back from it
            // returns to the home screen, not to a leftover app screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .or(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            intent.setClass(context, WidgetActionFolderListActivity::class.java)
            return PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        private fun getAddTaskIntent(context: Context): PendingIntent {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .or(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            intent.setClass(context, WidgetActionAddTaskActivity::class.java)
            return PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        /**
         * The template is an explicit broadcast to this provider with no action; each row's
         * fill-in intent is merged into it and supplies the action and ids that onReceive
         * dispatches on.
         */
        private fun getListPendingTemplateIntent(context: Context): PendingIntent {
            return PendingIntent.getBroadcast(context, 0,
                    Intent(context, FolderWidgetProvider::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        /**
         * Makes every placed instance of this widget ask its remote adapter for the list again,
         * for example after the data changes.
         */
        fun notifyAppWidgetViewDataChanged(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, FolderWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list)
        }

        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager,
                         appWidgetIds: IntArray, folder: Folder) {
            for (appWidgetId in appWidgetIds) {
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_folder)
                // All ids in the loop get the same folder name, so every instance shows the one
                // configured folder.
                remoteViews.setTextViewText(R.id.folder, folder.name)
                remoteViews.setOnClickPendingIntent(R.id.add, getAddTaskIntent(context))
                remoteViews.setOnClickPendingIntent(R.id.folder_area,
                        getFolderListIntent(context))
                remoteViews.setPendingIntentTemplate(R.id.list,
                        getListPendingTemplateIntent(context))
                // The view with id empty is shown in place of the list whenever the adapter
                // reports no rows.
                remoteViews.setEmptyView(R.id.list, R.id.empty)
                val intent = Intent(context, FolderWidgetService::class.java)
                // Intents are compared by action, data and component, not by extras; storing the
                // intent's own URI form as its data brings its whole content into that comparison.
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                remoteViews.setRemoteAdapter(R.id.list, intent)

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                // Forces the list to reload even when the platform reuses an existing adapter
                // binding for an unchanged intent.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)
            }
        }

        fun getComponentName(context: Context): ComponentName {
            return ComponentName(context, FolderWidgetProvider::class.java)
        }

        const val ACTION_COMPLETE_DOT = "complete_dot"
        const val ACTION_COMPLETE_TASK = "complete_task"

    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection has to come first, because the branches below use db, daoFacade and settings.
        AndroidInjection.inject(this, context)
        if (intent != null) {
            when (intent.action) {
                ACTION_COMPLETE_DOT -> {
                    // A missing extra gives -1; if no dot is found for that id, completeDot ends
                    // the broadcast and changes nothing.
                    completeDot(context, intent.getLongExtra("dot_id", -1L))
                    return
                }
                ACTION_COMPLETE_TASK -> {
                    completeTask(context, intent.getLongExtra("task_id", -1L))
                    return
                }
                Intent.ACTION_VIEW -> {
                    // The editor gets a Task that has only its id set; it is -1 when the extra is
                    // missing.
                    val task = Task().apply { id = intent.getLongExtra("task_id", -1) }
                    val openIntent = TaskEditorActivity.buildIntent(context, task, false)
                    openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .or(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                    context.startActivity(openIntent)
                    return
                }
            }
        }
        // Any other action, including the widget update, enable and disable broadcasts, goes to
        // the base class, which calls onUpdate, onEnabled or onDisabled.
        super.onReceive(context, intent)
    }

    private fun completeDot(context: Context, id: Long) {
        // The broadcast stays alive until finish is called, so the early exit inside the block has
        // to call finish as well.
        val pendingResult = goAsync()
        DatabaseExecutor.execute {
            // A stale row's dot may be gone: there is nothing to complete, and the broadcast ends.
            val dot = db.dotDao.get(id).blockingGet() ?: return@execute pendingResult.finish()
            val task = db.taskDao.get(dot.taskId).blockingGet()
            // The dot carries its task into changeDotStatus.
            dot.task = task
            daoFacade.changeDotStatus(dot, Dot.Status.Completed)

            // The stored task tells whether the change archived it; the one read above predates it.
            if (db.taskDao.get(dot.taskId).blockingGet()!!.archived) {
                AlarmStateHandler.cancelReminder(context, dot.taskId)
            } else {
                AlarmStateHandler.scheduleReminder(context, task)
            }
            pendingResult.finish()
        }
    }

    private fun completeTask(context: Context, id: Long) {
        // The day is read when the broadcast arrives, before the work moves to the executor.
        val day = settings.day
        val pendingResult = goAsync()
        DatabaseExecutor.execute {
            val task = db.taskDao.get(id).blockingGet() ?: return@execute pendingResult.finish()
            daoFacade.completeTask(task, day)
            // As in completeDot, the stored task tells whether completing archived it.
            if (db.taskDao.get(id).blockingGet()!!.archived) {
                AlarmStateHandler.cancelReminder(context, id)
            } else {
                AlarmStateHandler.scheduleReminder(context, task)
            }
            pendingResult.finish()
        }
    }

    /**
     * Runs when the first instance of this widget is placed.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Timber.i("onEnabled")
        widgetSettings.folderWidgetEnabled = true
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray?,
                            newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Timber.i("onRestored${oldWidgetIds?.joinToString(",")};;; " +
                newWidgetIds?.joinToString(","))
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager,
                          appWidgetIds: IntArray) {
        val pendingResult = goAsync()
        Schedulers.io().scheduleDirect {
            // If the stored id is, say, 42 and that folder has been deleted, the lookup is empty
            // and blockingGet returns Folder.TODAY.
            val rootFolder = when (widgetSettings.folderId) {
                                 Folder.ID_INBOX -> Folder.INBOX
                                 Folder.ID_TODAY -> Folder.TODAY
                                 else -> db.folderDao.get(widgetSettings.folderId)
                                         .blockingGet(Folder.TODAY)
                             }
            // The setting is written only after such a fallback, so later updates store the today
            // id and no longer look up the missing folder.
            if (rootFolder.id != widgetSettings.folderId) {
                widgetSettings.folderId = rootFolder.id!!
            }
            updateWidget(context, appWidgetManager, appWidgetIds, rootFolder)
            pendingResult.finish()
        }
    }

    /**
     * Runs when the last instance of this widget is removed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Timber.i("onDisabled")
        widgetSettings.folderWidgetEnabled = false
    }
}
