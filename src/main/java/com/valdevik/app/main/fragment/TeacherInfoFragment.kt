/*
 * Shows one speaker's detail fields. newInstance stores a speakerCode in the arguments, and
 * initData sends it to HomeApi.teacherDetailAsync through launchNet, sending an empty string when
 * the argument is missing. The callback fills the text views from the first TeacherBean in the
 * result. On every non-empty result, the introduction, position title and research results go
 * through CourseHelper.orDefault with one shared fallback text. The host_project and awards
 * sections are hidden together with their title views when their text is empty. showSuccess is
 * called on both the empty path and the filled path.
 */
package com.valdevik.app.main.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.valdevik.app.CourseHelper
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.HomeApi
import com.valdevik.app.bean.TeacherBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.extension.launchNet
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.fragment_teacher_info.*

/**
 * 师资信息
 *
 */
class TeacherInfoFragment : BaseFragment() {

    companion object {
        fun newInstance(speakerCode:String):TeacherInfoFragment{
            return TeacherInfoFragment().apply {
                arguments = bundleOf("speakerCode" to speakerCode)
            }
        }
    }

    private val speakerCode by lazy {
        arguments?.getString("speakerCode")
    }

    override fun getLayoutId(): Int  = R.layout.fragment_teacher_info
    
    override fun initView() {
        // ll_con is handed to registerLoadingLoadsir here, and the showSuccess calls in the
        // callback below are the only places in this class that end that state.
        registerLoadingLoadsir(ll_con)
    }

    override fun initData() {
        launchNet(
            this, api.teacherDetailAsync(
                speakerCode ?: ""
            ), object : RequestCallback<List<TeacherBean>>() {
                override fun onSuccess(data: List<TeacherBean>) {
                    // Only the first entry of the returned list is shown. With none, the fields keep
                    // their layout state.
                    if (data.isEmpty()) {
                        showSuccess()
                        return
                    }
                    val teacherBean = data[0]
                    tv_grjj.text = CourseHelper.orDefault(teacherBean.speaker_introdufirst, "暂无信息" )
                    tv_zyzz.text = CourseHelper.orDefault(teacherBean.position_title, "暂无信息" )
                    tv_yjcg.text = CourseHelper.orDefault(teacherBean.research_results , "暂无信息" )
                    // TextUtils.isEmpty is true for both null and "", so either value hides the
                    // row and its title instead of showing fallback text.
                    if(TextUtils.isEmpty(teacherBean.host_project)) {
                        tv_yjly_title.visibility = View.GONE
                        tv_yjly.visibility = View.GONE
                    } else {
                        tv_yjly.text = CourseHelper.orDefault(teacherBean.host_project , "暂无信息" )
                    }

                    if(TextUtils.isEmpty(teacherBean.awards)) {
                        tv_hjqk_title.visibility = View.GONE
                        tv_hjqk.visibility = View.GONE
                    } else {
                        tv_hjqk.text = CourseHelper.orDefault(teacherBean.awards , "暂无信息" )
                    }
                    showSuccess()
                }
            }, scope
        )
    }

    // The Retrofit service is created on first use, which is the request in initData.
    private val api : HomeApi by lazy { RetrofitClient.getInstance().create(HomeApi::class.java) }
}
