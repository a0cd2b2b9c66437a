/*
 * Parts of the learning-progress answer; all are Serializable so they can travel in a Bundle, and
 * several have no fields of their own.
 */
package com.valdevik.app.bean

import java.io.Serializable

class CourseRecord : Serializable

class CourseTime : Serializable

class ExamRecord : Serializable

data class ExamTime(val zhzcCount: Int, val ztjsCount: Int, val mrytCount: Int) : Serializable

data class GradeDetail(val exam_name: String, val test_date: String, val score: String) : Serializable

data class LearnResultBean(val courseResult: List<Int>, val examResult: List<Int>) : Serializable

class CourseTimeCount : Serializable

class ExamTimeCount : Serializable
