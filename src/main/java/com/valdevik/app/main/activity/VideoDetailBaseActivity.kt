/*
 * Base for video screens: the subclass supplies the player and the completion handler, and this
 * class links them.
 */
package com.valdevik.app.main.activity

import android.os.Bundle
import com.shuyu.gsyvideoplayer.video.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.valdevik.app.core.base.BaseActivity

/**
 * A screen around one player: playUrl sets its video, and the end of a video reaches onPlayCompleted.
 */
abstract class VideoDetailBaseActivity<T : StandardGSYVideoPlayer> : BaseActivity() {

    abstract fun getDetailPlayer(): T?

    abstract fun onPlayCompleted(url: String?, vararg objects: Any)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate has already run initView, so the player view exists when the callback is
        // set.
        super.onCreate(savedInstanceState)
        getDetailPlayer()?.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any) = onPlayCompleted(url, *objects)
        })
    }

    fun playUrl(url: String) {
        // Does nothing while getDetailPlayer() returns null.
        getDetailPlayer()?.setUp(url, true, "")
    }
}
