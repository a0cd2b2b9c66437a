/*
 * Shows a single-column list of items fetched with listAsync(3) from TestCenterApi, under a header
 * view, with load-more turned off. BaseListActivity drives it through the overrides: layoutManager
 * supplies one column, initViewAfterView adds toolbar, header, gray background and spacing, and
 * loadData fills mAdapter, giving each item a width and height by its order_num.
 */
package com.valdevik.app.main.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.TestCenterApi
import com.valdevik.app.bean.ZtjsBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListActivity
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.core.widget.GridSpacingItemDecoration
import com.valdevik.app.main.adapter.ZtjsAdapter
import com.valdevik.jjdjt.R

/**
 * Description  专题竞赛
 */
class ZtjsActivity : BaseListActivity() {
    /**
     * loadData sends no page number, so the whole list comes back in one request.
     */
    override var openloadMore = false
    private val api: TestCenterApi by lazy { RetrofitClient.getInstance().create(TestCenterApi::class.java) }
    override val mAdapter = ZtjsAdapter()

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun layoutManager(): GridLayoutManager {
        return GridLayoutManager(activity,1)
    }

    override fun initViewAfterView() {
        super.initViewAfterView()
        setToolbar("专题竞赛", true)
        // The header is added once here rather than in loadData, so reloads do not stack headers.
        mAdapter.addHeaderView(View.inflate(activity, R.layout.head_ztjs, null))
        setGrayBackground()
        recyclerView.addItemDecoration(GridSpacingItemDecoration(1,10,true))
    }

    override fun loadData(refresh: Boolean) {
        launchNet(api.listAsync(3), object : RequestCallback<List<ZtjsBean.Data>>() {
            override fun onSuccess(result: List<ZtjsBean.Data>) {
                if (refresh){
                   mAdapter.data.clear()
                }
                for (datum in result) {
                    // Items whose order_num is "1" get a taller size, 173 by 253, than all others
                    // at 173 by 135.
                    if (datum.order_num=="1"){
                        datum.width = 173
                        datum.height = 253
                    }else{
                        datum.width = 173
                        datum.height = 135
                    }
                }
                mAdapter.addData(result)
                loadFinished(false)
            }
        },scope)
    }
}
