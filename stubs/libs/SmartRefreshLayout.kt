// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): holds its content and the
// refresh / load-more state; autoRefresh and autoLoadMore stand for the user's pull gestures.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), RefreshLayout {
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableLoadMore = true
    var isRefreshing = false
        private set
    var isLoading = false
        private set
    var isNoMoreData = false
        private set

    fun setOnRefreshListener(listener: OnRefreshListener) {
        refreshListener = listener
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setEnableLoadMore(enabled: Boolean) {
        enableLoadMore = enabled
    }

    fun autoRefresh() {
        isRefreshing = true
        refreshListener?.onRefresh(this)
    }

    fun autoLoadMore() {
        if (enableLoadMore && !isNoMoreData && !isLoading) {
            isLoading = true
            loadMoreListener?.onLoadMore(this)
        }
    }

    /**
     * The delay is ignored and the state clears at once, while the library finishes after that
     * many milliseconds.
     */
    fun finishRefresh(delayed: Int = 0) {
        isRefreshing = false
    }

    fun finishLoadMore(delayed: Int) {
        isLoading = false
    }

    fun finishLoadMoreWithNoMoreData() {
        isLoading = false
        isNoMoreData = true
    }

    fun resetNoMoreData() {
        isNoMoreData = false
    }
}
