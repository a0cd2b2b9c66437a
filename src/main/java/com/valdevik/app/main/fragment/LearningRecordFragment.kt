/*
 * Base for paged record lists, with one subclass for watched courses and one for answered exams.
 * Each subclass supplies its adapter and its request; loadData hands a fresh request to the base's
 * loadPage, and any EventProgressBean on the RxBus triggers an autoRefresh, so another screen can
 * make the list reload.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.valdevik.app.api.MineApi
import com.valdevik.app.bean.ApiResponse
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.bean.EventProgressBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.main.adapter.CourseAdapter
import com.valdevik.app.main.adapter.ExamListAdapter
import kotlinx.coroutines.Deferred

/**
 * The user's records of one type, paged; an EventProgressBean on the Bus refreshes them.
 */
abstract class LearningRecordFragment<T> : BaseListFragment() {
    abstract override val mAdapter: BaseQuickAdapter<T, BaseViewHolder>
    protected val api: MineApi by lazy { RetrofitClient.getInstance().create(MineApi::class.java) }
    /**
     * Empty when the fragment was built without newInstance.
     */
    protected val typeCode by lazy { arguments?.getString("typeCode") ?: "" }

    /**
     * Reads currentPage when called, so each call builds a new request for the page the base list
     * is on; one Deferred holds one answer and can't serve a second page.
     */
    abstract fun request(): Deferred<ApiResponse<List<T>>>

    override fun initData() {
        super.initData()
        // Subscribed once per fragment; each event refreshes whatever its contents.
        Bus.bus.ofType(EventProgressBean::class.java).subscribe { smartRefreshView.autoRefresh() }.registerInBus(this)
    }

    override fun loadData(refresh: Boolean) {
        loadPage(request(), mAdapter)
    }
}

class LearningVideoRecordFragment : LearningRecordFragment<CourseBean>() {
    override val mAdapter = CourseAdapter()

    /**
     * Both subclasses send the current page and the same typeCode; only the endpoint and adapter
     * differ.
     */
    override fun request() = api.videoRecordAsync(currentPage, typeCode)

    companion object {
        fun newInstance(typeCode: String) = LearningVideoRecordFragment().apply { arguments = bundleOf("typeCode" to typeCode) }
    }
}

class LearningExamRecordFragment : LearningRecordFragment<ExamListBean>() {
    override val mAdapter = ExamListAdapter()

    override fun request() = api.examRecordAsync(currentPage, typeCode)

    companion object {
        fun newInstance(typeCode: String) = LearningExamRecordFragment().apply { arguments = bundleOf("typeCode" to typeCode) }
    }
}
