/*
 * Retrofit endpoints for one course id on the video screen: details, collecting, saving the replay
 * position, teacher, catalog, handouts and papers.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.bean.CourseCatalogBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.PdfBean
import com.valdevik.app.bean.TeacherBean
import com.valdevik.app.bean.VideoPlayBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApi {
    @GET("api/video/detail")
    fun getData(@Query("course_id") courseId: String): Deferred<ApiResponse<List<VideoPlayBean>>>

    /**
     * POST with the course id as a query parameter and no body; both POSTs here send only query
     * values.
     */
    @POST("api/video/collect")
    fun collectAsync(@Query("course_id") courseId: String): Deferred<ApiResponse<String>>

    @POST("api/video/replay")
    fun replayAsync(@Query("position") position: Long, @Query("course_id") courseId: String): Deferred<ApiResponse<String>>

    @GET("api/video/teacher")
    fun teacherInfoAsync(@Query("course_id") courseId: String): Deferred<ApiResponse<List<TeacherBean>>>

    /**
     * The course id is sent as parent_id, so the catalog is the course list under that course.
     */
    @GET("api/course/list")
    fun catalogAsync(@Query("parent_id") courseId: String): Deferred<ApiResponse<List<CourseCatalogBean>>>

    @GET("api/video/pdf")
    fun pdfAsync(@Query("course_id") courseId: String): Deferred<ApiResponse<List<PdfBean>>>

    @GET("api/exam/list")
    fun paperAsync(@Query("course_id") courseId: String): Deferred<ApiResponse<List<ExamListBean>>>
}
