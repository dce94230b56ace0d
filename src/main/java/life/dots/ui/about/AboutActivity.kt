package life.dots.ui.about

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * Hosts AboutFragment in the content view. It is not in the Dagger graph, so it is a plain
 * AppCompatActivity.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, AboutFragment())
                    .commit()
        }
    }
}
