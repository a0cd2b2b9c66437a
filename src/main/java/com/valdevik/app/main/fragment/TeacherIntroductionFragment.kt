/*
 * Shows the teacher of a course. newInstance puts the course id into the arguments, and initData
 * sends it to VideoApi.teacherInfoAsync via launchNet. The callback applies the first TeacherBean
 * of the returned list to the views. The name is set as it comes. Each of the position title,
 * research results and research areas is either shown with a leading tab or hidden along with its
 * title view when empty. An empty result list returns at once and leaves every view as the layout
 * defines it.
 */
package com.valdevik.app.main.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.valdevik.app.CourseHelper
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.VideoApi
import com.valdevik.app.bean.TeacherBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.extension.launchNet
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.fragment_teacher_introduction.*

/**
 * 教师介绍
 */
class TeacherIntroductionFragment : BaseFragment() {
    
    companion object {
        fun newInstance( courseId:String):TeacherIntroductionFragment {
            return TeacherIntroductionFragment().apply {
                arguments = bundleOf(
                    "courseId" to courseId
                )
            }
        }
    }
    
    // A missing "courseId" argument becomes an empty string.
    private val courseId by lazy {
        arguments?.getString("courseId") ?: ""
    }
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_introduction
    }
    
    // Nothing is registered for a loading state here, and the callback never calls showSuccess,
    // unlike TeacherInfoFragment.
    override fun initView() {
    
    }
    
    override fun initData() {
        launchNet(this,
            api.teacherInfoAsync(
                courseId
            ), object : RequestCallback<List<TeacherBean>>() {
                // The texts below are built by concatenating "\t" with a string, which lint
                // reports under SetTextI18n.
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: List<TeacherBean>) {
                    if(data.isEmpty())return
                    val teacherBean = data[0]
                    tv_name.text = teacherBean.speaker_name
                    // A null or "" position title hides the whole row. So the orDefault fallback
                    // on the next line only matters for values that TextUtils.isEmpty does not
                    // treat as empty.
                    if(!TextUtils.isEmpty(teacherBean.position_title)) {
                        tv_zyzz.text = "\t" +  CourseHelper.orDefault(teacherBean.position_title, "暂无信息" )
                    }
                    else  {
                        tv_zyzz_title.visibility = View.GONE
                        tv_zyzz.visibility = View.GONE
                    }
    
                    if(!TextUtils.isEmpty(teacherBean.research_results)) {
                        tv_yjcg.text = "\t" +   CourseHelper.orDefault(teacherBean.research_results, "暂无信息")
                    }     else  {
                        tv_yjcg_title.visibility = View.GONE
                        tv_yjcg.visibility = View.GONE
                    }
    
                    if(!TextUtils.isEmpty(teacherBean.research_areas)) {
                        tv_yjly.text = "\t" +  CourseHelper.orDefault(teacherBean.research_areas, "暂无信息")
                    }     else  {
                        tv_yjly_title.visibility = View.GONE
                        tv_yjly.visibility = View.GONE
                    }
                }
                
            }, scope
        )
    }
    
    // The service is created lazily, on the first call in initData.
    private val api : VideoApi by lazy { RetrofitClient.getInstance().create(VideoApi::class.java) }
}
