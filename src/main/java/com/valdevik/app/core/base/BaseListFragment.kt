/*
 * ListPage in a fragment: views are looked up through requireView(), so they exist only between
 * onCreateView and onDestroyView, and page one loads in initData.
 */
package com.valdevik.app.core.base

import android.view.View
import com.valdevik.jjdjt.R

abstract class BaseListFragment : BaseFragment(), ListPage {
    override var currentPage = 1
    override val openloadMore = true

    override fun getLayoutId(): Int = R.layout.layout_base_list

    override fun <V : View> findView(id: Int): V = requireView().findViewById(id)

    override fun initView() {
        initViewAfterView()
    }

    override fun initData() {
        loadData(true)
    }
}
