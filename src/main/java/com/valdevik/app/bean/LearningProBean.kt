/*
 * Groups course, exam, grade and time data into one immutable value; Java serialization succeeds
 * only if every nested type is Serializable.
 */
package com.valdevik.app.bean

import java.io.Serializable

data class LearningProBean (
    val courseRecord: CourseRecord,
    val courseTime: CourseTime,
    val examRecord: ExamRecord,
    val examTime: ExamTime,
    val gradeDetail: List<GradeDetail>,
    val time: List<String>,
    val studyResult: StudyResult,
    val topProgress: List<List<TopSubject>>,
    val learnResult: LearnResultBean,
    val courseTimeAllocation: List<List<TopSubject>>
):Serializable
