/*
 * Lets the user choose which folder the folder widget shows, using a dialog that opens as soon as
 * this activity is created. The dialog's list is filled from the first folder list the database
 * emits. Tapping Today or a folder saves its id in the widget settings, dismisses the dialog
 * (which finishes the activity) and redraws the folder widgets on an io thread. Subscriptions are
 * cleared on stop or destroy.
 */
package life.dots.widget.folder

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import life.dots.R
import life.dots.Settings
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.ui.main.FolderAdapter
import life.dots.widget.WidgetSettings

class WidgetActionFolderListActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var db: DotsDatabase
    @Inject
    lateinit var settings: Settings
    @Inject
    lateinit var widgetSettings: WidgetSettings

    protected val disposablesOnDestroy: CompositeDisposable by lazy { CompositeDisposable() }
    protected val disposablesOnStop: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No transition animation, so only the dialog appears to open; finish does the same on
        // exit.
        overridePendingTransition(0, 0)

        showFolderListDialog()
    }

    override fun onDestroy() {
        disposablesOnDestroy.clear()

        super.onDestroy()
    }

    override fun onStop() {
        disposablesOnStop.clear()

        super.onStop()
    }

    private fun showFolderListDialog() {
        val dialog = AlertDialog.Builder(this)
                .setView(R.layout.dialog_folder_list)
                .create()
        // Any dismissal, including back or tapping outside, also closes the activity.
        dialog.setOnDismissListener {
            finish()
        }
        dialog.show()
        val adapter = FolderAdapter(this, settings)
        // The All and new-folder rows are hidden, so their callbacks below do nothing.
        adapter.useAllType = false
        adapter.useNewFolder = false
        adapter.listener = object : FolderAdapter.OnFolderClickListener {
            override fun onAllClicked() {
                // just ignore
            }

            override fun onTodayClicked() {
                widgetSettings.folderId = Folder.ID_TODAY
                dialog.dismiss()
                updateWidget()
            }

            override fun onFolderClicked(folder: Folder) {
                // A folder with a null id falls back to Today.
                widgetSettings.folderId = folder.id ?: Folder.ID_TODAY
                dialog.dismiss()
                updateWidget()
            }

            override fun onNewFolderClicked() {
                // just ignore
            }
        }
        // take(1) uses only the first emission, so later database changes do not refresh the open
        // list.
        db.folderDao.getList().take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter.items = it
                    // If the recycler is not found, the list stays empty.
                    dialog.findViewById<RecyclerView>(R.id.recycler)?.also {
                        it.layoutManager = LinearLayoutManager(this)
                        it.adapter = adapter
                    }
                }
                .addTo(disposablesOnDestroy)
    }

    private fun updateWidget() {
        // Runs off the main thread because the else branch blocks on a database read.
        Schedulers.io().scheduleDirect {
            // Inbox and Today are built-in constants; any other id is looked up, and Today is used
            // if that lookup finds nothing.
            val folder = when (widgetSettings.folderId) {
                Folder.ID_INBOX -> Folder.INBOX
                Folder.ID_TODAY -> Folder.TODAY
                else -> db.folderDao.get(widgetSettings.folderId).blockingGet(Folder.TODAY)
            }
            val appWidgetMgr = AppWidgetManager.getInstance(this)
            // Every placed folder widget gets the same folder, not just one widget.
            val ids = appWidgetMgr.getAppWidgetIds(ComponentName(this, FolderWidgetProvider::class.java))
            FolderWidgetProvider.updateWidget(this, appWidgetMgr, ids, folder)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
