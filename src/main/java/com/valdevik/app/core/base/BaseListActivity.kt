/*
 * A ListPage screen on layout_base_list; the first page loads as soon as the list is wired up.
 */
package com.valdevik.app.core.base

import android.view.View
import com.valdevik.jjdjt.R

abstract class BaseListActivity : BaseActivity(), ListPage {
    override var currentPage = 1
    override val openloadMore = true

    override fun getContentView(): Int = R.layout.layout_base_list

    override fun <V : View> findView(id: Int): V = findViewById(id)

    override fun initView() {
        initViewAfterView()
        loadData(true)
    }
}
