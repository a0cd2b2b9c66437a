/*
 * Fragment counterpart of BaseActivity: it inflates getLayoutId(), then runs initView, setListener
 * and initData in onViewCreated, and it ties its coroutine scope to the view's lifetime.
 */
package com.valdevik.app.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eightbitlab.rxbus.Bus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment : Fragment() {
    /** Lives as long as the fragment's view, so no answer reaches a view that is gone. */
    var scope: CoroutineScope = MainScope()
        private set
    /**
     * requireContext() throws when the fragment is not attached.
     */
    val mContext: Context get() = requireContext()
    private var loadingState: LoadingState? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    open fun setListener() {}

    open fun hasToolbar(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh scope is made each time, because onDestroyView cancelled the last one and a
        // cancelled scope launches nothing.
        scope = MainScope()
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
        // initData runs last, after the views and listeners exist.
        initData()
    }

    fun registerLoadingLoadsir(view: View) {
        loadingState = LoadingState(view)
    }

    fun showSuccess() {
        loadingState?.showSuccess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends pending requests before the view is gone.
        scope.cancel()
        Bus.unregister(this)
    }
}
