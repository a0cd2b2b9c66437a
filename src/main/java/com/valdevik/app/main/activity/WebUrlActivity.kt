/*
 * Shows the page given in the "url" extra in a WebView, with a back button that finishes the
 * activity. initView sets up the WebView before loading the page. It then registers a loading
 * state and marks it successful after a fixed 500 ms delay, which does not wait for the page to
 * finish loading.
 */
package com.valdevik.app.main.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebSettings
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.core.extension.uiThread
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.activity_web_url.*

class WebUrlActivity : BaseActivity() {

    override fun getContentView(): Int {
        return R.layout.activity_web_url
    }

    override fun initView() {
        initWebView()
        StatusBarUtil.setPaddingSmart(this, view)
        StatusBarUtil.setPaddingSmart(this, back)
        // Called after initWebView so the settings apply to this first load.
        webView.loadUrl(url)
        registerLoadingLoadsir()
        // Clears the loading state on a timer, whether or not the page has loaded.
        uiThread(this, 500L) {
            showSuccess()
        }
        back.setOnClickListener {
            finish()
        }
    }


    private fun initWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // Keeps the app cache in this app's private "cache" directory.
        val appCachePath = this.getDir("cache", MODE_PRIVATE).path
        webSettings.setAppCachePath(appCachePath)
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Lets the page's content reflow to fit the screen width.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN// 支持内容重新布局
        webSettings.displayZoomControls = false
        webSettings.pluginState = WebSettings.PluginState.ON// 支持插件
        webSettings.setNeedInitialFocus(true) //获取焦点
        // With no chrome client to create windows, a new-window link opens in this view.
        webSettings.setSupportMultipleWindows(false)
        webSettings.textZoom = 100 // 防止字体变大
        // Scripts may try to open windows, but multiple windows are disabled above.
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Page navigation is handled by WebClient.
        webView.webViewClient = WebClient()
    }

    companion object WebUrlLauncher {
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebUrlActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    // Defaults to "" when the launcher did not set the extra.
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
}
