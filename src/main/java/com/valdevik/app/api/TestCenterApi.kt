/*
 * One Retrofit endpoint listing the categories of a given type, without paging.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.bean.ZtjsBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface TestCenterApi {
    @GET("api/type/list")
    fun listAsync(@Query("type") type: Int): Deferred<ApiResponse<List<ZtjsBean.Data>>>
}
