/*
 * Small helpers for stored play positions, fallback text, image URLs and loading an image into an
 * ImageView with Glide.
 */
package com.valdevik.app

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.glide.GlideApp

object CourseHelper {

    /**
     * Reads the play position that VideoActivity saves under the lesson id when it closes.
     */
    fun getPlayPosition(context: Context, lessonId: String?): Long {
        // An absent entry returns 0.
        return SPUtils.getInstance().getLong(lessonId ?: "", 0L)
    }

    fun orDefault(text: String?, default: String): String {
        // Null and empty text both give default; blank text such as spaces is kept.
        return if (text.isNullOrEmpty()) default else text
    }
}

/**
 * A path under the app host becomes a full URL on the configured API host; full URLs stay as they are.
 */
fun fullImageUrl(path: String): String {
    // The prefix test also passes https URLs; any other path is appended to baseUrl exactly as
    // given.
    return if (path.startsWith("http")) path else RetrofitClient.baseUrl + path
}

fun ImageView.loadImage(url: String) {
    GlideApp.with(context).load(url).into(this)
}
