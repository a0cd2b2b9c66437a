/*
 * Click listeners that open screens from bound items.
 */
package com.valdevik.app.main.adapter

import android.view.View
import com.valdevik.app.bean.BannerBean
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.main.activity.VideoActivity
import com.valdevik.app.main.activity.WebUrlActivity

/** Opens the course's video screen. */
class CourseClickListener(private val course: CourseBean) : View.OnClickListener {
    /**
     * The clicked view's context starts the activity, so the listener stores no context.
     */
    override fun onClick(v: View) {
        VideoActivity.start(v.context, course.course_id, course.course_image ?: "")
    }
}

/** Opens a BannerBean's page; a plain image URL opens nothing. */
class BannerClickListener(private val data: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // The is-check also smart-casts data, so link_url can be read.
        if (data is BannerBean) WebUrlActivity.start(v.context, data.link_url)
    }
}
