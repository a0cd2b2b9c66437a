/*
 * Gson models for exam rows, test categories and a progress message event.
 */
package com.valdevik.app.bean

/**
 * ExamListAdapter shows both fields on one row.
 */
data class ExamListBean(val exam_name: String, val yearpublished: String)

class ZtjsBean {
    /** A test category; width and height are the card size, set from order_num. */
    data class Data(val type_code: String, val type_name: String, val order_num: String, var width: Int, var height: Int)
}

data class EventProgressBean(val msg: String)
