/*
 * Retrofit endpoints for the home sections, course, exam and teacher lists; each returns a
 * Deferred that launchNet awaits, wrapped in ApiResponse.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.bean.BannerBean
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.HomeBean
import com.valdevik.app.bean.TeacherBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {
    @GET("api/home/banner")
    fun bannerAsync(): Deferred<ApiResponse<List<BannerBean>>>

    @GET("api/home/index")
    fun homeAsync(): Deferred<ApiResponse<List<HomeBean>>>

    /**
     * Same path as themeCourseAsync; this form filters by category code and page.
     */
    @GET("api/course/list")
    fun courseListAsync(@Query("page") page: Int, @Query("type_code") typeCode: String): Deferred<ApiResponse<List<CourseBean>>>

    @GET("api/course/list")
    fun themeCourseAsync(@Query("topic_name") topicName: String): Deferred<ApiResponse<List<CourseBean>>>

    /**
     * limit=20 is fixed in the path and Retrofit appends the query parameters after it, so every
     * request asks for pages of 20.
     */
    @GET("api/exam/list?limit=20")
    fun listAsync(
        @Query("page") page: Int,
        @Query("typecode") typecode: String,
        @Query("resourcetype") resourcetype: String,
        @Query("yearpublisheds") yearpublisheds: String,
        @Query("yearpublishede") yearpublishede: String
    ): Deferred<ApiResponse<List<ExamListBean>>>

    @GET("api/exam/years")
    fun getCourseTimeAsync(): Deferred<ApiResponse<List<String>>>

    @GET("api/teacher/list")
    fun teacherListAsync(@Query("page") page: Int, @Query("name") name: String): Deferred<ApiResponse<List<TeacherBean>>>

    /**
     * Detail reuses the list endpoint filtered by speaker_code, so the result comes back as a
     * list.
     */
    @GET("api/teacher/list")
    fun teacherDetailAsync(@Query("speaker_code") speakerCode: String): Deferred<ApiResponse<List<TeacherBean>>>
}
