/*
 * Sets up two RecyclerViews and fills each from its own request in the activity scope.
 */
package com.valdevik.app.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.HomeApi
import com.valdevik.app.bean.BannerBean
import com.valdevik.app.bean.HomeBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.adapter.HomeAdapter
import com.valdevik.app.main.adapter.HomeBannerAdapter
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The home screen: the banner row over the course and teacher sections.
 */
class MainActivity : BaseActivity() {
    // Created on first use; Retrofit builds the proxy from the interface.
    private val api: HomeApi by lazy { RetrofitClient.getInstance().create(HomeApi::class.java) }
    private val bannerAdapter = HomeBannerAdapter()
    private val homeAdapter = HomeAdapter()

    override fun getContentView(): Int = R.layout.activity_main

    override fun initView() {
        // Banners scroll sideways; the sections stack vertically.
        rv_banner.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_banner.adapter = bannerAdapter
        rv_home.layoutManager = LinearLayoutManager(this)
        rv_home.adapter = homeAdapter
        // The two requests run side by side and neither waits for the other; if one fails, its
        // toast shows and the other list still fills.
        launchNet(api.bannerAsync(), object : RequestCallback<List<BannerBean>>() {
            override fun onSuccess(result: List<BannerBean>) = bannerAdapter.setData(result)
        }, scope)
        launchNet(api.homeAsync(), object : RequestCallback<List<HomeBean>>() {
            // setList replaces any rows with the sections in server order.
            override fun onSuccess(result: List<HomeBean>) = homeAdapter.setList(result)
        }, scope)
    }
}
