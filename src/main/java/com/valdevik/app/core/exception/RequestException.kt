/*
 * Carries the failure code, -1 when launchNet's call itself failed, and its message.
 */
package com.valdevik.app.core.exception

class RequestException(val code: Int, message: String) : Exception(message)
