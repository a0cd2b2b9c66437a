package com.valdevik.app.main.activity

import android.webkit.WebViewClient

/** Keeps the pages that a page opens inside the WebView. */
class WebClient : WebViewClient()
