/*
 * Builds on BaseListActivity: the code extra chooses the category and loadData requests
 * currentPage of it, while ThemeActivity reuses the toolbar, adapter and api.
 */
package com.valdevik.app.main.activity

import android.content.Context
import android.content.Intent
import com.valdevik.app.api.HomeApi
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListActivity
import com.valdevik.app.main.adapter.CourseAdapter

/**
 * The courses of one category, page by page, titled with its name.
 */
open class ClassicListActivity : BaseListActivity() {
    override val mAdapter = CourseAdapter()
    /**
     * Lazy because the intent can only be read once the activity exists.
     */
    protected val code by lazy { intent.getStringExtra("code") ?: "" }
    protected val api: HomeApi by lazy { RetrofitClient.getInstance().create(HomeApi::class.java) }

    override fun hasToolbar(): Boolean = true

    override fun initViewAfterView() {
        super.initViewAfterView()
        setToolbar(intent.getStringExtra("name") ?: "", true)
    }

    override fun loadData(refresh: Boolean) {
        // ListPage sets currentPage before calling this: to 1 on refresh, or to the next page on
        // load more.
        loadPage(api.courseListAsync(currentPage, code), mAdapter)
    }

    companion object {
        fun start(context: Context, code: String, name: String) {
            context.startActivity(Intent(context, ClassicListActivity::class.java).putExtra("code", code).putExtra("name", name))
        }
    }
}
