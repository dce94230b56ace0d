/*
 * Supplies the folder widget's list: the platform binds it through the adapter intent from
 * updateWidget, and every intent gets the same injected FolderWidgetAdapter, which is created on
 * first use.
 */
package life.dots.widget.folder

import android.content.Intent
import android.widget.RemoteViewsService

import dagger.Lazy
import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class FolderWidgetService : RemoteViewsService() {
    @Inject
    lateinit var lazyFolderWidgetAdapter: Lazy<FolderWidgetAdapter>

    override fun onCreate() {
        // Injection runs before super.onCreate, so the adapter is available before any factory is
        // requested.
        AndroidInjection.inject(this)
        super.onCreate()
        Timber.i("FolderWidgetService onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("FolderWidgetService onDestroy")
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return lazyFolderWidgetAdapter.get()
    }
}
