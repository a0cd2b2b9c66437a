/*
 * Shows a pull-to-refresh, paged list of exams from HomeApi.listAsync, narrowed by a category
 * picked in one popup and a year picked in another. typeCode and yearFilter hold the current
 * choices and page holds the page number. Every change to them ends in loadData, which clears the
 * adapter when refresh is true and appends otherwise. Categories and course times are requested
 * together at start. The first category becomes typeCode and triggers the first real load, while
 * the year popup is built only once the course times arrive.
 */
package com.valdevik.app.main.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.HomeApi
import com.valdevik.app.api.MineApi
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.ZtjsBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.core.extension.uiThread
import com.valdevik.app.core.widget.GridSpacingItemDecoration
import com.valdevik.app.main.adapter.ExamListAdapter
import com.valdevik.app.main.adapter.PopTypeAdapter
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.activity_zclx.*

/**
 * Description  考试列表
 */
class ZclxActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    private val adapter: ExamListAdapter by lazy { ExamListAdapter() }
    // Page number sent to listAsync; onLoadMore increments it, and onRefresh or any loadData(true)
    // resets it to 1.
    private var page = 1
    // Raw strings from getCourseTimeAsync; yearOptions derives the year tags from them.
    private val courseTimes = ArrayList<String>()
    // Categories from getTypeListAsync, also handed to popTypeAdapter to fill the category popup.
    private val categories = ArrayList<ZtjsBean.Data>()
    private val api: HomeApi by lazy { RetrofitClient.getInstance().create(HomeApi::class.java) }
    // type_code of the chosen category; while it is empty, loadData sends no request.
    private var typeCode = ""
    // Null until loadCourseTimes succeeds, so tapping tv_filte does nothing before then.
    private var filterPopup: QMUIPopup? = null
    // Inflated once and reused, so each initFilterPopup call rebinds the same TagFlowLayout.
    private val filterView: View by lazy {
        View.inflate(activity, R.layout.layout_tag_flow, null)
    }
    private var categoryPopup: QMUIPopup? = null
    // Year chosen in the filter popup, sent as both of listAsync's last two arguments; empty means
    // no year filter.
    private var yearFilter = ""
    private val popTypeAdapter = PopTypeAdapter()

    override fun getContentView(): Int {
        return R.layout.activity_zclx
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun initView() {
        setToolbar("综合自测", true)
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        registerLoadingLoadsir()
        // Keeps a second spacing decoration from stacking if initView runs again on the same
        // RecyclerView.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, 10, true))
        }
        // The category popup is built before loadCategories, so its click listener is in place
        // when categories arrive.
        initCategoryPopup()
        loadCategories()
        loadCourseTimes()
        // typeCode is still empty here, so this call only ends the loading state; the first
        // request comes from loadCategories.
        loadData(true)
        // swallows clicks while the loading overlay is shown
        view.setOnClickListener { }
        tv_filte.setOnClickListener { filterPopup?.show(tv_filte) }
        tv_cate.setOnClickListener { categoryPopup?.show(tv_cate) }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page is appended, because loadData(false) keeps the adapter's existing rows.
        page++
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData(true)
        // Clears a no-more-data state left by an earlier failed load, so load-more works again.
        mSmartRefreshLayout.resetNoMoreData()
    }

    private fun loadData(refresh: Boolean) {
        // A refresh replaces the list, so it always starts from page 1.
        if (refresh) page = 1
        // With no category chosen, no request is made and the screen and any refresh or load-more
        // are just shown as finished.
        if (TextUtils.isEmpty(typeCode)) {
            showSuccess()
            loadFinished(true)
            return
        }
        // view covers the list while the request runs and is hidden again on both success and
        // error.
        view.visibility = View.VISIBLE
        launchNet(api.listAsync(page, typeCode, "6", yearFilter, yearFilter), object :
            RequestCallback<List<ExamListBean>>() {
            override fun onSuccess(result: List<ExamListBean>) {
                view.visibility = View.GONE
                if (refresh) {
                    adapter.data.clear()
                }
                adapter.addData(result)
                // Success always reports more data, even for an empty page; only onError sets
                // no-more-data.
                loadFinished(true)
            }

            override fun onError(e: RequestException) {
                super.onError(e)
                view.visibility = View.GONE
                loadFinished(false)
            }
        }, scope)
    }

    // Completes both the refresh and the load-more animation whichever one started; the block is
    // handed to uiThread with 500L.
    private fun loadFinished(hasMoreData: Boolean) {
        uiThread(500L) {
            showSuccess()
            mSmartRefreshLayout.finishRefresh(100)
            if (!hasMoreData) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mSmartRefreshLayout.finishLoadMore(200)
            }
        }
    }

    private fun loadCourseTimes() {
        launchNet(api.getCourseTimeAsync(), object : RequestCallback<List<String>>() {
            override fun onSuccess(result: List<String>) {
                courseTimes.clear()
                courseTimes.addAll(result)
                initFilterPopup()
            }
        }, scope)
    }

    // Builds the tag list: 全部 first, then the text before the first '-' of each course time, so
    // "2021-06" gives "2021"; a string without '-' is kept whole.
    private fun yearOptions(): List<String> {
        val list = ArrayList<String>()
        list.add("全部")
        for (s in courseTimes) {
            val arr = s.split("-")
            list.add(arr[0])
        }
        return list
    }

    private fun loadCategories() {
        launchNet(RetrofitClient.getInstance().create(MineApi::class.java).getTypeListAsync(1, type = 1), object : RequestCallback<List<ZtjsBean.Data>>() {
            override fun onSuccess(result: List<ZtjsBean.Data>) {
                // The first category becomes the default selection before the list is loaded.
                typeCode = result[0].type_code
                categories.addAll(result)
                popTypeAdapter.addData(categories)
                popTypeAdapter.notifyDataSetChanged()
                loadData(true)
            }
        }, scope)
    }

    private fun initCategoryPopup() {
        val layout = View.inflate(activity, R.layout.menu_classify, null)
        categoryPopup = QMUIPopups.popup(activity).removeBorderWhenShadow(false).borderWidth(1).shadow(true)
            .offsetX(QMUIDisplayHelper.dp2px(activity, 0)).dimAmount(0.2f).view(layout)
        val recyclerView: RecyclerView = layout.findViewById(R.id.rv)
        layout.findViewById<ImageView>(R.id.img_close).setOnClickListener { categoryPopup?.dismiss() }
        val manager = GridLayoutManager(activity, 2)
        recyclerView.layoutManager = manager
        recyclerView.adapter = popTypeAdapter
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 10, true))
        // Picking a category replaces typeCode and reloads from page 1, keeping the current
        // yearFilter.
        popTypeAdapter.setOnItemClickListener { adapter, view, position ->
            typeCode = popTypeAdapter.data[position].type_code
            loadData(true)
            categoryPopup!!.dismiss()
        }
    }

    private fun initFilterPopup() {
        val mFlowLayout: TagFlowLayout = filterView.findViewById(R.id.mFlowLayout)
        // yearOptions() is rebuilt from courseTimes on each call, so positions here match those in
        // the click handler while courseTimes is unchanged.
        mFlowLayout.adapter = object : TagAdapter<String>(yearOptions()) {
            override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                val tv = LayoutInflater.from(activity).inflate(R.layout.item_history, mFlowLayout, false) as TextView
                tv.text = s
                return tv
            }
        }
        mFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Drops every 年 character and maps 全部 to an empty filter; the label still shows
                // the unmodified option text.
                yearFilter = yearOptions()[position].replace("年", "")
                if (yearFilter == "全部") {
                    yearFilter = ""
                }
                tv_filte.text = yearOptions()[position]
                filterPopup?.dismiss()
                loadData(true)
                return false
            }
        })
        // Assigned only here, so the filter button has no popup until course times have loaded.
        this.filterPopup = QMUIPopups.popup(activity).removeBorderWhenShadow(false).borderWidth(1).shadow(true)
            .offsetX(QMUIDisplayHelper.dp2px(activity, 0)).dimAmount(0.2f).view(filterView)
    }
}
