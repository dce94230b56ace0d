/*
 * Base for data-bound, Dagger-injected fragments. A subclass sets layoutId before onCreateView so
 * its layout is inflated into binding. It gets view models scoped to the host activity or to
 * itself, and registers subscriptions that are cleared when the view is destroyed or the fragment
 * stops.
 */
package life.dots.ui.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import life.dots.ViewModelFactory
import kotlin.reflect.KClass

abstract class BaseFragment<T : ViewDataBinding> : DaggerFragment() {

    lateinit var binding: T
    protected var layoutId: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    protected val disposablesOnDestroy by lazy { CompositeDisposable() }
    protected val disposablesOnStop by lazy { CompositeDisposable() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no layoutId, no view is created and binding stays uninitialised, so reading it then
        // throws.
        if (layoutId == null)
            return null;
        binding = DataBindingUtil.inflate(inflater, layoutId!!, container, false)
        return binding.root
    }

    /**
     * Despite its name, this container is cleared along with the view, not in onDestroy.
     */
    override fun onDestroyView() {
        disposablesOnDestroy.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        disposablesOnStop.clear()
        super.onStop()
    }

    /**
     * Shared with the host activity and its other fragments; throws if the fragment is detached.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>): T =
            ViewModelProviders.of(activity!!, viewModelFactory).get(modelClass.java)

    fun <T : ViewModel> getViewModelForFragment(modelClass: KClass<T>): T =
            ViewModelProviders.of(this, viewModelFactory).get(modelClass.java)

    open fun onBackPressed(): Boolean {
        return false
    }

}
