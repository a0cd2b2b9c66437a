/*
 * Drives the competition and self-test screens against the StubServer data: the sizes of
 * competition cards, paging of the self-test list with refresh and a failed request, and the year
 * and category filters that restart from page one.
 */
package com.valdevik.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valdevik.app.main.activity.ZclxActivity
import com.valdevik.app.main.activity.ZtjsActivity
import com.valdevik.app.main.adapter.ExamListAdapter
import com.valdevik.jjdjt.R
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

class ExamTest : ScreenTest() {

    @Test
    fun competitionsAreSizedByOrderUnderTheirHeader() {
        val page = launch(ZtjsActivity::class.java)
        assertEquals(listOf("返回", "专题竞赛", "专题竞赛", "党史竞赛", "法规竞赛", "理论竞赛"), texts(page))
        // Width and height from the layout params of the row at that position; the rows exist
        // because texts laid the window out just before.
        fun size(position: Int) = page.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.layoutParams.let { it.width to it.height }
        val tall = SizeUtils.dp2px(173f) to SizeUtils.dp2px(253f)
        val short = SizeUtils.dp2px(173f) to SizeUtils.dp2px(135f)
        // Positions 1 to 3 follow position 0; only the first card is 253 dp tall, the next two 135
        // dp, all 173 dp wide.
        assertEquals(listOf(tall, short, short), (1..3).map { size(it) })
    }

    private fun ZclxActivity.refresh() = findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)

    private fun ZclxActivity.exams() = (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as ExamListAdapter).data

    @Test
    fun selfTestsLoadMoreRefreshAndEndOnAFailedRequest() {
        val page = launch(ZclxActivity::class.java)
        assertEquals((1..20).map { "综合卷$it" }, page.exams().map { it.exam_name })
        page.refresh().autoLoadMore()
        settle()
        // The second page adds three, so the server holds 23 papers.
        assertEquals((1..23).map { "综合卷$it" }, page.exams().map { it.exam_name })
        page.refresh().autoRefresh()
        settle()
        // A refresh restarts from page one, dropping the three appended.
        assertEquals(20, page.exams().size)
        StubServer.failNext("exam/list")
        page.refresh().autoLoadMore()
        settle()
        // The failed page ends paging and leaves the 20 shown items untouched.
        assertTrue(page.refresh().isNoMoreData)
        assertEquals(20, page.exams().size)
    }

    @Test
    fun aYearOrACategoryReloadsFromPageOne() {
        val page = launch(ZclxActivity::class.java)
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        // Loading a second page first shows that a filter reloads page one instead of appending.
        page.refresh().autoLoadMore()
        settle()
        page.findViewById<View>(R.id.tv_filte).performClick()
        val years = popups.latestPopupWindow.contentView.findViewById<TagFlowLayout>(R.id.mFlowLayout)
        assertEquals(listOf("全部", "2021", "2020", "2019"), texts(years))
        years.getChildAt(2).performClick()
        settle()
        assertEquals(8, page.exams().size)
        assertTrue(page.exams().all { it.yearpublished == "2020" })
        assertEquals("2020", page.findViewById<TextView>(R.id.tv_filte).text.toString())
        years.getChildAt(0).performClick()
        settle()
        // Choosing "全部" brings back the unfiltered first page of 20, not the 23 loaded earlier.
        assertEquals(20, page.exams().size)
        page.refresh().autoLoadMore()
        settle()
        page.findViewById<View>(R.id.tv_cate).performClick()
        val categories = popups.latestPopupWindow
        // Lays the popup's content out so its RecyclerView creates the row clicked next.
        show(categories.contentView)
        categories.contentView.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(listOf("专业卷1", "专业卷2"), page.exams().map { it.exam_name })
        assertFalse(categories.isShowing)
    }
}
