/*
 * Loads a course's whole catalog in one request, fills the list, then announces on the RxBus which
 * lesson to start with. newInstance puts courseId and playCode in the arguments, and the lazy
 * fields read them on first use.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import com.eightbitlab.rxbus.Bus
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.VideoApi
import com.valdevik.app.bean.CourseCatalogBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.adapter.CourseCatalogAdapter

/**
 * The lessons of a course's series. Once loaded, the playCode's lesson, else the first, goes on the
 * Bus with type 0; a course without a series sends course_id "-1", which stands for the course itself.
 */
class CourseCatalogFragment : BaseListFragment() {
    override val openloadMore = false
    override val mAdapter = CourseCatalogAdapter()
    private val api: VideoApi by lazy { RetrofitClient.getInstance().create(VideoApi::class.java) }
    private val courseId by lazy { arguments?.getString("courseId") ?: "" }
    private val playCode by lazy { arguments?.getString("playCode") }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is ignored: every load asks for the full catalog of courseId, and only
        // success is handled here.
        launchNet(this, api.catalogAsync(courseId), object : RequestCallback<List<CourseCatalogBean>>() {
            override fun onSuccess(result: List<CourseCatalogBean>) {
                mAdapter.setList(result)
                loadFinished(false)
                // playCode picks the lesson, else the first: lessons a, b, c with playCode b give
                // b, with playCode null give a, and an empty list gives null.
                val lesson = result.firstOrNull { it.course_id == playCode } ?: result.firstOrNull()
                // Sent after setList, so listeners find the list filled; every successful load,
                // refreshes included, sends one event.
                Bus.send(lesson?.copy(type = 0) ?: CourseCatalogBean("-1", "", 0))
            }
        }, scope)
    }

    companion object {
        fun newInstance(courseId: String, playCode: String?): CourseCatalogFragment {
            return CourseCatalogFragment().apply { arguments = bundleOf("courseId" to courseId, "playCode" to playCode) }
        }
    }
}
