/*
 * Builds one Retrofit lazily, with Gson for bodies and a call adapter that returns Deferred, and
 * hands it to every API interface.
 */
package com.valdevik.app.core

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /** The API host; the system property api.base.url points it elsewhere. */
    val baseUrl: String by lazy { System.getProperty("api.base.url") ?: "https://www.app-host.example/mobile/" }

    /**
     * Built on the first getInstance(); baseUrl is read then, so the system property must already
     * be set.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    fun getInstance(): Retrofit = retrofit
}
