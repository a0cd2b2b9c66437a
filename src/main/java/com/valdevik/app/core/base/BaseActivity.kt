/*
 * Base for screens: onCreate sets the layout, optionally inside a toolbar frame, and then calls
 * initView and setListener. It owns a main-thread coroutine scope that ends in onDestroy, and it
 * can wrap its content in LoadingState until showSuccess.
 */
package com.valdevik.app.core.base

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eightbitlab.rxbus.Bus
import com.valdevik.jjdjt.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity : FragmentActivity() {
    val activity: BaseActivity get() = this
    /**
     * Requests launched in this scope stop when the activity is destroyed.
     */
    val scope = MainScope()
    private lateinit var content: View
    private var loadingState: LoadingState? = null

    abstract fun getContentView(): Int

    abstract fun initView()

    open fun setListener() {}

    open fun hasToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasToolbar()) {
            setContentView(R.layout.activity_toolbar)
            val frame = findViewById<ViewGroup>(R.id.fl_content)
            // Inflated with attachToRoot false so the layout keeps its own params, then added to
            // the frame.
            content = layoutInflater.inflate(getContentView(), frame, false)
            frame.addView(content)
        } else {
            setContentView(getContentView())
            // android.R.id.content holds the inflated layout as its first child.
            content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        }
        // content is set before initView, so registerLoadingLoadsir() with no argument works
        // there.
        initView()
        setListener()
    }

    fun setToolbar(title: String, back: Boolean) {
        findViewById<TextView>(R.id.tv_toolbar_title).text = title
        val backView = findViewById<View>(R.id.tv_toolbar_back)
        backView.visibility = if (back) View.VISIBLE else View.GONE
        backView.setOnClickListener { finish() }
    }

    fun registerLoadingLoadsir(view: View = content) {
        loadingState = LoadingState(view)
    }

    fun showSuccess() {
        loadingState?.showSuccess()
    }

    /**
     * The dialog is only built here; launchNet shows and dismisses it.
     */
    fun dialog(text: String): Dialog = ProgressDialog(this).apply { setMessage(text) }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        Bus.unregister(this)
    }
}
