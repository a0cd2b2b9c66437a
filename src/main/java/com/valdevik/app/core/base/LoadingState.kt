/*
 * Replaces the target in its parent with the frame at the same index, so sibling order and layout
 * params are kept.
 */
package com.valdevik.app.core.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Puts the target view in a frame under a progress bar and keeps it hidden until showSuccess().
 */
class LoadingState(private val target: View) {
    private val progress = ProgressBar(target.context)

    init {
        // The target must already be attached to a ViewGroup, or this cast fails.
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val frame = FrameLayout(target.context)
        parent.removeViewAt(index)
        parent.addView(frame, index, target.layoutParams)
        frame.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Added after the target, so it draws on top.
        frame.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // INVISIBLE, not GONE, so the target still takes its space.
        target.visibility = View.INVISIBLE
    }

    fun showSuccess() {
        target.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }
}
