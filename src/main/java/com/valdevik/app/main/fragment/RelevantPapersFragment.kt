/*
 * Lists a course's self-test papers with the same ExamListAdapter as the exam screens, fetched in
 * one request for the courseId argument.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import com.valdevik.app.api.VideoApi
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.main.adapter.ExamListAdapter

/** The self-test papers of the course. */
class RelevantPapersFragment : BaseListFragment() {
    override val openloadMore = false
    override val mAdapter = ExamListAdapter()

    override fun loadData(refresh: Boolean) {
        val api = RetrofitClient.getInstance().create(VideoApi::class.java)
        // Reads the argument on every load, sending an empty id when none was given.
        loadPage(api.paperAsync(arguments?.getString("courseId") ?: ""), mAdapter)
    }

    companion object {
        fun newInstance(courseId: String): RelevantPapersFragment {
            return RelevantPapersFragment().apply { arguments = bundleOf("courseId" to courseId) }
        }
    }
}
