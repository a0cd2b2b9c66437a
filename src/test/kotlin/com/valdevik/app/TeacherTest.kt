/*
 * Checks the teacher list's paging and search, opening a teacher's detail from a row and closing,
 * and how the detail screen shows full, missing and empty fields, using the StubServer teachers.
 */
package com.valdevik.app

import android.view.View
import android.widget.EditText
import com.valdevik.app.main.activity.TeacherInfoActivity
import com.valdevik.app.main.activity.TeacherListActivity
import com.valdevik.app.main.fragment.TeacherListFragment
import com.valdevik.jjdjt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TeacherTest : ScreenTest() {

    @Test
    fun listPagesAndASearchShowsOnlyMatchingTeachersFromPageOne() {
        val list = launch(TeacherListActivity::class.java)
        val fragment = list.supportFragmentManager.fragments.single() as TeacherListFragment
        fun names() = fragment.mAdapter.data.map { it.speaker_name }
        assertEquals(10, names().size)
        fragment.smartRefreshView.autoLoadMore()
        settle()
        // The second page adds 王老师11 and 王老师12 to the first ten.
        assertEquals(listOf("张三", "李四") + (3..12).map { "王老师$it" }, names())
        fun search(name: String) {
            list.findViewById<EditText>(R.id.etSearch).setText(name)
            list.findViewById<View>(R.id.tv_search).performClick()
            settle()
        }
        search("王老师1")
        // The name matches as a substring: "王老师1" finds 10 to 12, and the results replace both
        // loaded pages.
        assertEquals(listOf("王老师10", "王老师11", "王老师12"), names())
        search("")
        // An empty search lists every teacher again, from page one only.
        assertEquals(listOf("张三", "李四") + (3..10).map { "王老师$it" }, names())
    }

    @Test
    fun rowOpensTheDetailAndCloseFinishes() {
        val list = launch(TeacherListActivity::class.java)
        texts(list)
        val fragment = list.supportFragmentManager.fragments.single() as TeacherListFragment
        // Row 1 is the second teacher, whose code s2 is passed on.
        fragment.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = nextStarted()
        assertEquals(TeacherInfoActivity::class.java.name, detail.component!!.className)
        assertEquals("s2", detail.getStringExtra("speakerCode"))
        list.findViewById<View>(R.id.img_close).performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun detailShowsItsFieldsAndHidesAnEmptyProjectAndAwards() {
        TeacherInfoActivity.start(host(), "s1")
        val full = launch(TeacherInfoActivity::class.java, nextStarted())
        // s1 has every field, so all show and both sections appear with their headers.
        assertEquals(listOf("返回", "师资信息", "长期从事党史教学", "教授", "党史研究专著三部", "主持项目", "国家社科基金项目", "获奖情况", "教学成果一等奖"),
            texts(full))
        TeacherInfoActivity.start(host(), "s2")
        // s2's detail shows the placeholder twice and leaves out both sections with their headers.
        assertEquals(listOf("返回", "师资信息", "暂无信息", "副教授", "暂无信息"), texts(launch(TeacherInfoActivity::class.java, nextStarted())))
        TeacherInfoActivity.start(host(), "s0")
        // s0's fields come out as empty texts, which keep both section headers.
        assertEquals(listOf("返回", "师资信息", "", "", "", "主持项目", "", "获奖情况", ""), texts(launch(TeacherInfoActivity::class.java, nextStarted())))
    }
}
