/*
 * Upgrade screen: onCreate calls setBinding with the upgrade layout, makes binding.toolbar the
 * action bar with an up button, and then gets an UpgradeViewModel from getViewModel.
 */
package life.dots.ui.upgrade

import android.os.Bundle

import life.dots.R
import life.dots.databinding.ActivityUpgradeBinding
import life.dots.ui.base.BaseActivity

class UpgradeActivity : BaseActivity<ActivityUpgradeBinding>() {

    /**
     * This is set only in onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UpgradeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_upgrade)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        viewModel = getViewModel(modelClass = UpgradeViewModel::class)
    }
}
