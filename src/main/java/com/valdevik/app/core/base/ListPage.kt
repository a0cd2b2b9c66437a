/*
 * Implementers supply findView, loadData, scope and the adapter. initViewAfterView wires the
 * RecyclerView and the SmartRefreshLayout, loadPage fetches a page, and loadFinished settles both
 * the refresh header and the load-more footer.
 */
package com.valdevik.app.core.base

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valdevik.app.RequestCallback
import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.jjdjt.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * A refreshable, paged list on layout_base_list, shared by BaseListActivity and BaseListFragment:
 * refresh loads page 1, load more the next page.
 */
interface ListPage {
    val scope: CoroutineScope
    val mAdapter: BaseQuickAdapter<*, BaseViewHolder>
    var currentPage: Int
    val openloadMore: Boolean
    val llContain: LinearLayout get() = findView(R.id.llContain)
    val smartRefreshView: SmartRefreshLayout get() = findView(R.id.smartRefreshView)
    val recyclerView: RecyclerView get() = findView(R.id.recyclerView)

    fun <V : View> findView(id: Int): V

    fun loadData(refresh: Boolean)

    fun showSuccess()

    fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context)

    fun initViewAfterView() {
        recyclerView.layoutManager = layoutManager()
        recyclerView.adapter = mAdapter
        // When openloadMore is false, as in ThemeActivity, the load-more footer is off.
        smartRefreshView.setEnableLoadMore(openloadMore)
        smartRefreshView.setOnRefreshListener {
            currentPage = 1
            // Clears an earlier no-more-data state so load more works again after a refresh.
            smartRefreshView.resetNoMoreData()
            loadData(true)
        }
        smartRefreshView.setOnLoadMoreListener {
            // Advanced before loadData, which reads currentPage; after pages 1 and 2, the next
            // load asks for 3.
            currentPage++
            loadData(false)
        }
    }

    fun loadFinished(hasMore: Boolean) {
        showSuccess()
        // Ends the refresh header whether the load was a refresh or a load more.
        smartRefreshView.finishRefresh()
        // hasMore is true whenever the page had rows, so the end is found only when a page comes
        // back empty.
        if (hasMore) {
            smartRefreshView.finishLoadMore(0)
        } else {
            smartRefreshView.finishLoadMoreWithNoMoreData()
        }
    }

    fun setGrayBackground() {
        smartRefreshView.setBackgroundColor(ColorUtils.getColor(R.color.gray))
    }

    /** Loads currentPage into adapter: page 1 replaces the rows, later pages append. */
    fun <T> loadPage(deferred: Deferred<ApiResponse<List<T>>>, adapter: BaseQuickAdapter<T, *>) {
        launchNet(deferred, object : RequestCallback<List<T>>() {
            override fun onSuccess(result: List<T>) {
                // After a refresh currentPage is 1, so the old rows are replaced rather than
                // appended.
                if (currentPage == 1) adapter.setList(result) else adapter.addData(result)
                loadFinished(result.isNotEmpty())
            }

            override fun onError(e: RequestException) {
                super.onError(e)
                // A failed page also marks no more data, so load more stays off until the next
                // refresh resets it.
                loadFinished(false)
            }
        }, scope)
    }
}
