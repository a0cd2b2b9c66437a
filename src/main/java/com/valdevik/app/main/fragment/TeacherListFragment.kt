/*
 * Lists teachers page by page under a search header, built on BaseListFragment. newInstance stores
 * a title argument. The header is added to llContain in initViewAfterView, and setListener wires
 * its close and search buttons. Every loadData call goes to requestTeachers, which sends
 * currentPage and the etSearch text to HomeApi.teacherListAsync. On success, page 1 replaces the
 * adapter data while later pages append to it. loadFinished then reports the result to the base
 * list screen.
 */
package com.valdevik.app.main.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.HomeApi
import com.valdevik.app.bean.TeacherBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.core.exception.RequestException
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.core.widget.GridSpacingItemDecoration
import com.valdevik.app.main.adapter.TeacherListAdapter
import com.valdevik.jjdjt.R
import org.jetbrains.anko.backgroundColor

class TeacherListFragment : BaseListFragment() {
    
    companion object {
        fun newInstance(title: String): TeacherListFragment {
            return TeacherListFragment().apply {
                arguments = bundleOf(
                    "title" to title
                )
            }
        }
    }
    
    private val title by lazy {
        arguments?.getString("title") ?: ""
    }
    
    /**
     * The header is inflated without a parent and is attached by hand in initViewAfterView.
     */
    private val headView by lazy {
        View.inflate(mContext, R.layout.head_search2, null)
    }
    
    override fun initViewAfterView() {
        super.initViewAfterView()
        // The status bar padding goes onto the header before it is added, so the search bar starts
        // below the status bar area.
        StatusBarUtil.setPaddingSmart(mContext, headView)
        llContain.addView(headView)
        smartRefreshView.backgroundColor = ColorUtils.getColor(R.color.transparent)
        // A span count of 1 matches the single-column LinearLayoutManager returned by
        // layoutManager().
        recyclerView.addItemDecoration(GridSpacingItemDecoration(1, 10, true))
        
    }
    
    
    override fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(activity)
    }
    
    /**
     * The refresh flag is not read here. The page sent is whatever currentPage holds when this
     * runs, for example 1 after a search tap.
     */
    override fun loadData(refresh: Boolean) {
        requestTeachers()
    }
    
    override fun setListener() {
        headView.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            activity?.finish()
        }
        
        // A search reloads from page 1 with the current etSearch text. That text is read again on
        // every request, so later pages use whatever the box holds at that moment.
        headView.findViewById<TextView>(R.id.tv_search).setOnClickListener {
            currentPage = 1
            loadData(true)
        }
    }
    
    private val api: HomeApi by lazy { RetrofitClient.getInstance().create(HomeApi::class.java) }
    
    /**
     * The adapter is created with the fragment, and requestTeachers is the only code here that
     * changes its data.
     */
    override val mAdapter = TeacherListAdapter()
    
    private fun requestTeachers() {
    
        launchNet(this, api.teacherListAsync(
            currentPage,
            headView.findViewById<EditText>(R.id.etSearch).text.toString()
        ), object : RequestCallback<List<TeacherBean>>() {
            override fun onSuccess(result: List<TeacherBean>) {
                // The adapter is cleared only for page 1, so a refresh or new search drops the old
                // rows. For example, with currentPage 2, the result is appended after the page-1
                // rows.
                if (currentPage == 1) mAdapter.data.clear()
                mAdapter.addData(result)
                loadFinished(true)
            }
            
            // The base error handling runs first, then loadFinished(false) tells the list screen
            // the load failed.
            override fun onError(e: RequestException) {
                super.onError(e)
                loadFinished(false)
            }
        }, scope)
    
    
    }
}
