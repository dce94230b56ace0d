/*
 * Base for data-bound, Dagger-injected activities. A subclass calls setBinding to inflate its
 * layout and obtains view models through the injected factory. It adds subscriptions to one of two
 * containers, which are cleared in onStop or onDestroy.
 */
package life.dots.ui.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import life.dots.ViewModelFactory
import kotlin.reflect.KClass

abstract class BaseActivity<T : ViewDataBinding> : DaggerAppCompatActivity() {

    lateinit var binding: T

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first use; clear() disposes the held subscriptions but leaves the
     * container usable for new ones.
     */
    protected val disposablesOnDestroy by lazy { CompositeDisposable() }
    val disposablesOnStop by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        disposablesOnDestroy.clear()
        super.onDestroy()
    }

    override fun onStop() {
        disposablesOnStop.clear()
        super.onStop()
    }

    /**
     * Must run before binding is read, or the lateinit access throws.
     */
    fun setBinding(@LayoutRes layoutId: Int) {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    /**
     * View models come from this activity's store, so they are shared by later calls with the same
     * class.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>): T =
            ViewModelProviders.of(this, viewModelFactory).get(modelClass.java)
}
