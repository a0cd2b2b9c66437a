/*
 * Gson maps JSON keys to these property names one to one, which is why they keep snake_case.
 */
package com.valdevik.app.bean

data class BannerBean(val banner_url: String, val link_url: String)

data class CourseBean(val course_id: String, val course_name: String, val course_image: String?, val update_time: String)

/**
 * CourseCatalogAdapter sets type to 1 on the copy it sends to play a lesson.
 */
data class CourseCatalogBean(val course_id: String, val course_name: String, val type: Int)

data class VideoPlayBean(
    val course_name: String,
    val course_speakname: String,
    val update_time: String,
    val is_collection: Int,
    val solicit_url: String,
    val list: List<String>,
    val course_introduce: String?
)

data class PdfBean(val name: String, val url: String)

data class TeacherBean(
    val speaker_code: String,
    val speaker_name: String,
    val position_title: String?,
    val research_results: String?,
    val research_areas: String?,
    val speaker_introdufirst: String?,
    val host_project: String?,
    val awards: String?
)
