/*
 * Checks the home screen's sections, the screens its cards and links open with their extras, the
 * category and theme lists, and the web page screen, all against the StubServer data.
 */
package com.valdevik.app

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valdevik.app.main.activity.ClassicListActivity
import com.valdevik.app.main.activity.MainActivity
import com.valdevik.app.main.activity.TeacherListActivity
import com.valdevik.app.main.activity.ThemeActivity
import com.valdevik.app.main.activity.VideoActivity
import com.valdevik.app.main.activity.WebUrlActivity
import com.valdevik.app.main.adapter.HomeAdapter
import com.valdevik.jjdjt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : ScreenTest() {

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * nextStarted takes the intent off Robolectric's queue, so each call checks the next screen
     * started, in order.
     */
    private fun opened(cls: Class<*>, vararg extras: Pair<String, String>) {
        val intent = nextStarted()
        assertEquals(cls.name, intent.component!!.className)
        extras.forEach { (key, value) -> assertEquals(value, intent.getStringExtra(key)) }
    }

    @Test
    fun homeShowsEachSectionWithAtMostFourCards() {
        val home = launch(MainActivity::class.java)
        val shown = texts(home)
        assertTrue(shown.containsAll(listOf("热门课程", "党史学习", "政策解读", "更多专题课程 >>", "党史课程4", "张三  教授")))
        // Courses of a section beyond the fourth are not shown.
        assertFalse("党史课程5" in shown)
        val sections = home.findViewById<RecyclerView>(R.id.rv_home)
        // Binding the holder of position 1 with position 2's data checks that a reused row drops
        // cards from its earlier section: card 3 loses its text and its click listener.
        val recycled = sections.findViewHolderForAdapterPosition(1) as BaseViewHolder
        (sections.adapter as HomeAdapter).bindViewHolder(recycled, 2)
        assertFalse("党史课程3" in show(recycled.itemView))
        assertFalse(recycled.itemView.findViewById<View>(R.id.cardView3).hasOnClickListeners())
    }

    @Test
    fun homeOpensCoursesListsBannersAndTeachers() {
        val home = launch(MainActivity::class.java)
        // Called for the layout it does, so the rows used below exist.
        texts(home)
        val sections = home.findViewById<RecyclerView>(R.id.rv_home)
        sections.row(1).findViewById<View>(R.id.ll_more).performClick()
        // More on a category section opens its list with the section's code and name.
        opened(ClassicListActivity::class.java, "code" to "C1", "name" to "党史学习")
        sections.row(3).findViewById<View>(R.id.ll_more).performClick()
        // A theme section also passes its image path as desc.
        opened(ThemeActivity::class.java, "code" to "Z1", "name" to "理论专题", "desc" to "images/theme1.png")
        sections.row(0).findViewById<View>(R.id.cardView2).performClick()
        // Card 2 of the first section opens that course by id.
        opened(VideoActivity::class.java, "courseId" to "k2")
        sections.row(4).findViewById<View>(R.id.ll_more_teacher).performClick()
        opened(TeacherListActivity::class.java)
        home.findViewById<RecyclerView>(R.id.rv_banner).row(1).performClick()
        // A banner opens its page url in WebUrlActivity.
        opened(WebUrlActivity::class.java, "url" to "https://www.app-host.example/mobile/news/2.html")
    }

    @Test
    fun categoryListAppendsItsSecondPageAndThemeListShowsItsCourses() {
        val list = launch(ClassicListActivity::class.java, Intent().putExtra("code", "C1").putExtra("name", "党史学习"))
        // The first page holds ten courses; the second adds k11 and k12.
        assertEquals(10, list.mAdapter.data.size)
        list.findViewById<SmartRefreshLayout>(R.id.smartRefreshView).autoLoadMore()
        settle()
        assertEquals((1..12).map { "k$it" }, list.mAdapter.data.map { it.course_id })
        assertTrue("党史学习" in texts(list))
        val theme = launch(ThemeActivity::class.java, Intent().putExtra("code", "Z1").putExtra("name", "理论专题"))
        assertEquals(listOf("k13", "k14"), theme.mAdapter.data.map { it.course_id })
        // The theme list shows its courses under one header view.
        assertEquals(1, theme.mAdapter.headerLayoutCount)
    }

    @Test
    fun webPageLoadsItsUrlAndBackCloses() {
        // start records an intent on host, and launch runs WebUrlActivity from that very intent.
        WebUrlActivity.start(host(), "https://www.app-host.example/mobile/news/1.html")
        val page = launch(WebUrlActivity::class.java, nextStarted())
        // The WebView's shadow keeps the last url it was asked to load.
        assertEquals("https://www.app-host.example/mobile/news/1.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        page.findViewById<View>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }
}
