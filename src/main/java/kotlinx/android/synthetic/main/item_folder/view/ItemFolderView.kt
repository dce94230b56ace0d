// View accessors for layout/item_folder.xml, in the package kotlin-android-extensions gives them:
// one findViewById per view that FolderAdapter uses.
package kotlinx.android.synthetic.main.item_folder.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import life.dots.R

val View.icon: ImageView get() = findViewById(R.id.icon)

val View.folder: TextView get() = findViewById(R.id.folder)

val View.subtitle: TextView get() = findViewById(R.id.subtitle)
