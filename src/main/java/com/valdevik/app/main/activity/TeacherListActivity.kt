/*
 * Hosts TeacherListFragment, given a fixed title, in its container with no toolbar of its own.
 */
package com.valdevik.app.main.activity

import com.valdevik.app.core.base.BaseActivity
import com.valdevik.app.main.fragment.TeacherListFragment
import com.valdevik.jjdjt.R

class TeacherListActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_container

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, TeacherListFragment.newInstance("师资力量")).commit()
    }
}
