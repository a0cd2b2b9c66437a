/*
 * Coroutine helpers for screens: launchNet turns an ApiResponse into onSuccess or onError with an
 * optional progress dialog, and uiThread posts delayed work that is dropped once its owner is
 * destroyed.
 */
package com.valdevik.app.core.extension

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valdevik.app.RequestCallback
import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.core.exception.RequestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Awaits an API call on the main thread and hands its data to the callback; a non-zero code or a
 * failed call reaches onError. Without a scope the call outlives the screen that made it.
 */
fun <T> launchNet(deferred: Deferred<ApiResponse<T>>, callback: RequestCallback<T>, scope: CoroutineScope = GlobalScope): Job {
    return scope.launch(Dispatchers.Main) {
        // The dialog shows before the await and, through finally, is dismissed on every outcome,
        // including cancellation.
        callback.dialogOptions?.show()
        val response = try {
            deferred.await()
        } catch (e: CancellationException) {
            // Rethrown so a cancelled scope ends quietly instead of reporting an error.
            throw e
        } catch (e: Exception) {
            // Network and parse failures become code -1 with the exception's message, so they take
            // the same onError path as server errors.
            ApiResponse(-1, e.message ?: e.toString(), null)
        } finally {
            callback.dialogOptions?.dismiss()
        }
        if (response.code == 0) {
            @Suppress("UNCHECKED_CAST")
            callback.onSuccess(response.data as T)
        } else {
            callback.onError(RequestException(response.code, response.msg))
        }
    }
}

/** The form that fragments call; their scope already ends with their view. */
fun <T> launchNet(owner: LifecycleOwner, deferred: Deferred<ApiResponse<T>>, callback: RequestCallback<T>, scope: CoroutineScope): Job {
    return launchNet(deferred, callback, scope)
}

/**
 * Runs block on the main thread after delay ms, unless the owner has been destroyed by then.
 */
fun uiThread(owner: LifecycleOwner, delay: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        // isAtLeast(CREATED) is false before CREATED and once the owner is DESTROYED.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) block()
    }, delay)
}

/**
 * Both uiThread functions compile to the same JVM signature, so this one takes another JVM name.
 */
@JvmName("uiThreadOf")
fun LifecycleOwner.uiThread(delay: Long, block: () -> Unit) = uiThread(this, delay, block)
