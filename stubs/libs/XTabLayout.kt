// Stand-in for XTabLayout (com.androidkun.xtablayout): a row of page titles that select pages.
package com.androidkun.xtablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class XTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var tabMode = MODE_FIXED

    fun setupWithViewPager(viewPager: ViewPager) {
        removeAllViews()
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.setPadding(24, 24, 24, 24)
            // Tabs only set the page; the library's tabs also track the pager's swipes.
            tab.setOnClickListener { viewPager.currentItem = i }
            addView(tab)
        }
    }

    companion object {
        const val MODE_SCROLLABLE = 0
        const val MODE_FIXED = 1
    }
}
