/*
 * The callback base that launchNet drives: success gets the unwrapped data, and every failure
 * arrives as a RequestException.
 */
package com.valdevik.app

import android.app.Dialog
import com.blankj.utilcode.util.ToastUtils
import com.valdevik.app.core.exception.RequestException

/**
 * Receives the data of one API call; dialogOptions, when given, is shown while the call runs.
 */
abstract class RequestCallback<T>(val dialogOptions: Dialog? = null) {

    abstract fun onSuccess(result: T)

    open fun onError(e: RequestException) {
        // Default failure handling only shows the message in a short toast.
        ToastUtils.showShort(e.message)
    }
}
