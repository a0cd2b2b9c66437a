/*
 * Retrofit endpoints for the user's own data: category types, learning progress, and paged video
 * and exam records filtered by type code.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.LearningProBean
import com.valdevik.app.bean.ZtjsBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface MineApi {
    /**
     * Same path and type filter as TestCenterApi.listAsync, with paging added.
     */
    @GET("api/type/list")
    fun getTypeListAsync(@Query("page") page: Int, @Query("type") type: Int): Deferred<ApiResponse<List<ZtjsBean.Data>>>

    /**
     * Returns one object rather than a list.
     */
    @GET("api/mine/learning")
    fun learningAsync(): Deferred<ApiResponse<LearningProBean>>

    @GET("api/mine/video_record")
    fun videoRecordAsync(@Query("page") page: Int, @Query("type_code") typeCode: String): Deferred<ApiResponse<List<CourseBean>>>

    @GET("api/mine/exam_record")
    fun examRecordAsync(@Query("page") page: Int, @Query("type_code") typeCode: String): Deferred<ApiResponse<List<ExamListBean>>>
}
