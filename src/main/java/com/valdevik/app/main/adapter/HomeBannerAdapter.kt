package com.valdevik.app.main.adapter

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.valdevik.app.AppContext
import com.valdevik.app.bean.BannerBean
import com.valdevik.app.core.glide.GlideApp
import com.valdevik.app.fullImageUrl
import com.valdevik.jjdjt.R

class HomeBannerAdapter : BaseBannerAdapter<Any>() {

    /**
     * A String is used as a full URL, while a BannerBean's banner_url is a path under the API
     * host. Any other type loads an empty URL.
     */
    override fun onBind(holder: BaseViewHolder<Any>, data: Any, position: Int, pageSize: Int) {
        val imgView = holder.itemView.findViewById<ImageView>(R.id.banner_image)
        var imgUrl: String = ""
        if (data is String) {
            imgUrl = data
        } else if (data is BannerBean) {
            imgUrl = fullImageUrl(data.banner_url)
        }
        // Loading through the application context ties the request to no single page's lifecycle.
        // DATA caches only the fetched source bytes.
        GlideApp.with(AppContext.instance())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imgView)
        imgView.setOnClickListener(BannerClickListener(data))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_img
    }
}
