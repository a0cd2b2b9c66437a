// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player device that decodes nothing; it
// keeps its URL, whether it plays and since when, and reports the end of a video to its callback.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

open class GSYSampleCallBack {
    open fun onAutoComplete(url: String?, vararg objects: Any) {}
}

class StandardGSYVideoPlayer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var url: String? = null
        private set
    var isPlaying = false
        private set
    private var startedAt = 0L
    private var playedBefore = 0L
    private var callBack: GSYSampleCallBack? = null
    val startButton: View = Button(context).apply { text = "播放" }
    /**
     * One per player, counting time since the start tap, unlike the library's shared
     * GSYVideoManager singleton, whose position comes from the media engine.
     */
    val gsyVideoManager = GSYVideoManager()

    init {
        startButton.setOnClickListener {
            isPlaying = true
            startedAt = SystemClock.uptimeMillis()
        }
        addView(startButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        isPlaying = false
        playedBefore = 0L
        return true
    }

    fun setVideoAllCallBack(callBack: GSYSampleCallBack) {
        this.callBack = callBack
    }

    /** What the media engine calls when a video has played to its end. */
    fun onAutoCompletion() {
        playedBefore = gsyVideoManager.currentPosition
        isPlaying = false
        callBack?.onAutoComplete(url)
    }

    inner class GSYVideoManager {
        val currentPosition: Long
            get() = playedBefore + if (isPlaying) SystemClock.uptimeMillis() - startedAt else 0L
    }
}
