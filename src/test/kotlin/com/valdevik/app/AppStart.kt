/*
 * Runs the app without a device: launch starts the chosen activity and waits for its data, then
 * the visible texts are printed in screen order.
 */
package com.valdevik.app

import android.app.Activity
import android.content.Intent
import com.valdevik.app.main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start (README): the activity named by -Dactivity (default the launcher), with the string
 * extras of -Dextras=key=value,..., on the stand-in server; prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(System.getProperty("activity") ?: MainActivity::class.java.name) as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        // Pairs without "=" are dropped; the key ends at the first "=", so "a=b=c" puts "b=c"
        // under a.
        System.getProperty("extras")?.split(",")?.filter { it.contains("=") }
            ?.forEach { intent.putExtra(it.substringBefore("="), it.substringAfter("=")) }
        val activity = launch(cls, intent)
        // launch has already started the server, so the url is set here.
        println("== ${cls.simpleName} on ${Stand.url}")
        texts(activity).filter { it.isNotBlank() }.forEach { println(it) }
    }
}
