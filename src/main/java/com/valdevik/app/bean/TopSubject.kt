/*
 * Serializable record of course and exam counts with type code and names.
 */
package com.valdevik.app.bean

import java.io.Serializable

data class TopSubject (
    val course_num: Int,
    val exam_num: Int,
    val type_code: String,
    val type_name: String,
    val course_typename: String
):Serializable
