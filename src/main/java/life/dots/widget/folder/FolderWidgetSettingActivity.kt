/*
 * Defines an AppCompat activity whose onCreate performs only the superclass setup and sets no
 * content view.
 */
package life.dots.widget.folder

import android.app.WallpaperManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class FolderWidgetSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    fun setupBackground() {
        val wallpaperManager = WallpaperManager.getInstance(this)
        wallpaperManager.drawable
    }
}
