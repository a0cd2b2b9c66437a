package com.valdevik.app.bean

/** The envelope of every API answer: code 0 carries data, any other code a failure message. */
class ApiResponse<T>(val code: Int, val msg: String, val data: T?)
