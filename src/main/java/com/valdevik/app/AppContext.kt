/*
 * Keeps the running Application in a static field set in onCreate, and initialises the utility
 * library with it.
 */
package com.valdevik.app

import android.app.Application
import com.blankj.utilcode.util.Utils

class AppContext : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
    }

    companion object {
        private lateinit var app: AppContext

        fun instance(): AppContext = app
    }
}
