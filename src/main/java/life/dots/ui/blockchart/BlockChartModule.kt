/*
 * Lets Dagger inject the block chart activity's support FragmentManager wherever this module's
 * bindings are installed.
 */
package life.dots.ui.blockchart

import android.support.v4.app.FragmentManager
import dagger.Module
import dagger.Provides

@Module
abstract class BlockChartModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: BlockChartActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
