/*
 * Lists the handouts of one course, fetched in a single unpaged request for the courseId argument.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import com.valdevik.app.api.VideoApi
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.BaseListFragment
import com.valdevik.app.main.adapter.PdfAdapter

/** The course's handouts. */
class PdfFragment : BaseListFragment() {
    override val openloadMore = false
    override val mAdapter = PdfAdapter()

    override fun loadData(refresh: Boolean) {
        val api = RetrofitClient.getInstance().create(VideoApi::class.java)
        // A missing argument sends an empty course id; the service is built anew on each load.
        loadPage(api.pdfAsync(arguments?.getString("courseId") ?: ""), mAdapter)
    }

    companion object {
        fun newInstance(courseId: String): PdfFragment {
            return PdfFragment().apply { arguments = bundleOf("courseId" to courseId) }
        }
    }
}
