/*
 * A single-request screen: the content stays under a progress bar until the answer arrives, and
 * then a fragment built from it fills the container.
 */
package com.valdevik.app.main.activity

import com.valdevik.app.RequestCallback
import com.valdevik.app.api.MineApi
import com.valdevik.app.bean.LearningProBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.fragment.LearningProgressFragment
import com.valdevik.jjdjt.R

/**
 * Loads the user's learning progress and shows the slice at the "index" extra for the "typeCode" extra.
 */
class LearningProgressActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_container

    override fun initView() {
        // Wraps the content view set in onCreate; on failure only the toast shows and the progress
        // bar remains.
        registerLoadingLoadsir()
        launchNet(RetrofitClient.getInstance().create(MineApi::class.java).learningAsync(), object : RequestCallback<LearningProBean>() {
            override fun onSuccess(result: LearningProBean) {
                val fragment = LearningProgressFragment.newInstance(intent.getStringExtra("typeCode") ?: "", intent.getIntExtra("index", 0), result)
                // Added only after the data arrives, because the fragment is built from it.
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
                showSuccess()
            }
        }, scope)
    }
}
