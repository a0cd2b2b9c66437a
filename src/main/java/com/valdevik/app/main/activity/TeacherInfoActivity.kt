/*
 * A toolbar screen that hosts the teacher detail fragment for the speakerCode extra.
 */
package com.valdevik.app.main.activity

import android.content.Context
import android.content.Intent
import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.main.fragment.TeacherInfoFragment
import com.valdevik.jjdjt.R

class TeacherInfoActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_container

    /**
     * Puts the content under activity_toolbar, so setToolbar finds its views.
     */
    override fun hasToolbar(): Boolean = true

    override fun initView() {
        setToolbar("师资信息", true)
        val fragment = TeacherInfoFragment.newInstance(intent.getStringExtra("speakerCode") ?: "")
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    companion object {
        fun start(context: Context, speakerCode: String) {
            // The extra key here must match the one initView reads.
            context.startActivity(Intent(context, TeacherInfoActivity::class.java).putExtra("speakerCode", speakerCode))
        }
    }
}
