/*
 * Shared helpers for the Robolectric screen tests: launch starts an activity with the server
 * running, settle waits for network answers and posted work, and texts and show lay views out and
 * read them. Every launched controller goes into one shared list that ScreenTest empties after
 * each test.
 */
package com.valdevik.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valdevik.app.core.RetrofitClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** The stand-in API server, started once; the app's base-URL setting points at it. */
object Stand {
    /**
     * The first read starts the server and stores its url in the api.base.url property; later
     * reads only return it.
     */
    val url: String by lazy { StubServer.start().also { System.setProperty("api.base.url", it) } }
}

/** Screen tests: each closes the screens it opened, so none of them answers the next test's events. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @After
    fun closeScreens() {
        // Pause, stop and destroy follow the activity lifecycle in order; settle then lets the
        // work those callbacks post finish.
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        settle()
    }
}

private val opened = ArrayList<ActivityController<*>>()

/** Starts the activity on the stand-in server and waits until what it asked for is shown. */
fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
    // Read for its side effect: the server starts before the first activity is built.
    Stand.url
    val controller = Robolectric.buildActivity(cls, intent).setup()
    opened.add(controller)
    settle()
    return controller.get()
}

/** The text of the toast shown last. */
fun toast(): String = texts(ShadowToast.getLatestToast().view!!).joinToString("")

/** A plain activity to start screens from. */
fun host(): Activity = launch(Activity::class.java)

/** The intent of the activity that was started last. */
fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Runs the main looper, a second at a time, until no call is pending and nothing is left to run. */
fun settle() {
    // Needs the Retrofit client to use an OkHttpClient, whose dispatcher counts calls still
    // running.
    val dispatcher = (RetrofitClient.getInstance().callFactory() as OkHttpClient).dispatcher()
    val looper = shadowOf(Looper.getMainLooper())
    do {
        looper.idleFor(Duration.ofSeconds(1))
        // Running calls may queue more work on the main looper when they answer, so the loop ends
        // only after a pass leaves the looper idle.
        while (dispatcher.runningCallsCount() > 0) Thread.sleep(5)
    } while (!looper.isIdle)
}

/** Lays the window out tall enough for every row and lists the texts it shows, in order. */
fun texts(activity: Activity): List<String> = show(activity.window.decorView)

fun show(view: View): List<String> {
    // An exact height of 20000 px lets lists lay out all their rows.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 20000)
    return texts(view)
}

fun texts(view: View): List<String> = when {
    // Hidden and gone views are skipped with their children; TextView subclasses such as buttons
    // and edit fields count as text.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
