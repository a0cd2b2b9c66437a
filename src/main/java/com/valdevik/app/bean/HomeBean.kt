/*
 * MultiItemEntity lets the home adapter pick a row layout by itemType, so the adapter reads the
 * field matching a section's type and the others can stay null.
 */
package com.valdevik.app.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One home section: itemType 1 carries new, 5 course, 4 theme and 3 teacher.
 */
data class HomeBean(
    override val itemType: Int,
    val new: List<CourseBean>?,
    val course: Course?,
    val theme: Theme?,
    val teacher: List<TeacherBean>?
) : MultiItemEntity {

    data class Course(val type_code: String, val type_name: String, val num: Int, val courselist: List<CourseBean>)

    data class Theme(val topic_name: String, val topic_cname: String, val topic_banner: String, val num: Int, val list: List<CourseBean>)
}
