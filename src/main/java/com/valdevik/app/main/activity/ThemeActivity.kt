/*
 * Reuses ClassicListActivity with the code extra as the topic name, adds a banner header and makes
 * a single unpaged request.
 */
package com.valdevik.app.main.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.valdevik.app.fullImageUrl
import com.valdevik.app.loadImage

/**
 * The courses of one theme under its banner.
 */
class ThemeActivity : ClassicListActivity() {
    /**
     * themeCourseAsync has no page parameter, so load more is switched off.
     */
    override val openloadMore = false

    override fun initViewAfterView() {
        super.initViewAfterView()
        val banner = ImageView(this)
        // Keeps room for the header before the image arrives.
        banner.minimumHeight = SizeUtils.dp2px(120f)
        banner.loadImage(fullImageUrl(intent.getStringExtra("desc") ?: ""))
        mAdapter.addHeaderView(banner)
    }

    override fun loadData(refresh: Boolean) {
        // currentPage stays 1 here, so each refresh replaces the rows.
        loadPage(api.themeCourseAsync(code), mAdapter)
    }

    companion object {
        fun start(context: Context, code: String, name: String, desc: String) {
            context.startActivity(
                Intent(context, ThemeActivity::class.java).putExtra("code", code).putExtra("name", name).putExtra("desc", desc)
            )
        }
    }
}
