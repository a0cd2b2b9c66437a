/*
 * Shows the introduction of the lesson being played, learning of that lesson only from
 * VideoPlayBean events on EventBus while registered, from initView until its view is destroyed.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import com.valdevik.app.CourseHelper
import com.valdevik.app.bean.VideoPlayBean
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.fragment_course_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The detail of the lesson that the video screen shows, taken from its sticky VideoPlayBean.
 */
class CourseDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_course_detail

    override fun initView() {
        // As a sticky subscriber, registering at once delivers the last VideoPlayBean posted, even
        // one posted before this fragment existed.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onVideoPlay(bean: VideoPlayBean) {
        // A missing introduction falls back, through CourseHelper.orDefault, to the placeholder
        // text.
        tv_course_detail.text = CourseHelper.orDefault(bean.course_introduce, "暂无信息")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance(courseId: String): CourseDetailFragment {
            return CourseDetailFragment().apply { arguments = bundleOf("courseId" to courseId) }
        }
    }
}
