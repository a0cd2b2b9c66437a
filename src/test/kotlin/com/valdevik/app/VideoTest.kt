/*
 * Drives the video screen under Robolectric against StubServer. The video helper opens
 * VideoActivity for a course id and launches the Intent that start issued. Tests then read the
 * titles, the player's stream URL and play state, the collect icon, the toasts and the five pager
 * tabs. The stub player measures play time by SystemClock uptime, so tests advance the main
 * looper's clock to stand for watching. Play positions and collect state are checked in
 * StubServer's shared collections, which tests seed or clear before the step they check.
 */
package com.valdevik.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.app.main.activity.VideoActivity
import com.valdevik.app.main.activity.WebUrlActivity
import com.valdevik.jjdjt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

class VideoTest : ScreenTest() {
    private val vod = "https://video.app-host.example/vod"

    private fun video(courseId: String): VideoActivity {
        VideoActivity.start(host(), courseId, "images/$courseId.png")
        // Builds the activity from the Intent that start issued, read back with nextStarted.
        return launch(VideoActivity::class.java, nextStarted())
    }

    private val VideoActivity.player get() = findViewById<StandardGSYVideoPlayer>(R.id.detailPlayer)

    private fun VideoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Shows tab page of the video screen and returns its rows. */
    private fun VideoActivity.tab(page: Int): RecyclerView? {
        val pager = findViewById<ViewPager>(R.id.mViewPager)
        pager.currentItem = page
        settle()
        texts(this)
        // Reads the page's fragment view through the pager adapter, so a page whose view has not
        // been created gives null.
        return (pager.adapter as CommonPagerAdapter).getItem(page).view?.findViewById(R.id.recyclerView)
    }

    @Test
    fun lessonFillsTheScreenAndPlaysItsStreamsInOrder() {
        val video = video("k1")
        assertEquals(listOf("第一讲", "授课专家：张三", "上线日期：2020-04-01"),
            listOf(R.id.tv_type_title, R.id.tv_course_time, R.id.tv_update_time).map { video.text(it) })
        assertEquals("$vod/v11/index.m3u8", video.player.url)
        assertFalse(video.player.isPlaying)
        // Seeded with -1 so the check after the first completion shows that moving on to stream
        // v12 reports no position.
        StubServer.positions["l1"] = -1
        video.player.onAutoCompletion()
        settle()
        assertEquals("$vod/v12/index.m3u8", video.player.url)
        assertTrue(video.player.isPlaying)
        assertEquals(-1L, StubServer.positions["l1"])
        // Three seconds of looper time pass while v12 plays; the second completion then goes back
        // to v11, stops, and reports at least 3000 ms for l1.
        shadowOf(video.mainLooper).idleFor(Duration.ofSeconds(3))
        video.player.onAutoCompletion()
        settle()
        assertEquals("$vod/v11/index.m3u8", video.player.url)
        assertFalse(video.player.isPlaying)
        assertTrue(StubServer.positions.getValue("l1") >= 3000L)
    }

    @Test
    fun courseWithoutSeriesPlaysItselfAndACatalogTapPlaysAtOnce() {
        val single = video("k2")
        assertEquals("党史课程2", single.text(R.id.tv_type_title))
        assertEquals("$vod/v20/index.m3u8", single.player.url)
        val video = video("k1")
        // Row 1 of the catalog tab holds the second lecture; a tap loads v13 and plays it at once.
        video.tab(0)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("第二讲", video.text(R.id.tv_type_title))
        assertEquals("$vod/v13/index.m3u8", video.player.url)
        assertTrue(video.player.isPlaying)
    }

    @Test
    fun collectingTwiceFlipsTheIconAndTheServerState() {
        val video = video("k2")
        val icon = video.findViewById<ImageView>(R.id.img_collect)
        icon.performClick()
        settle()
        assertEquals(R.mipmap.ic_collect_video_red, shadowOf(icon.drawable).createdFromResId)
        assertEquals("收藏成功", toast())
        assertTrue("k2" in StubServer.collected)
        icon.performClick()
        settle()
        assertEquals(R.mipmap.ic_collect_video_gray, shadowOf(icon.drawable).createdFromResId)
        assertEquals("取消成功", toast())
        assertFalse("k2" in StubServer.collected)
    }

    @Test
    fun lessonWithoutIdOrStreamsSaysThereIsNoResource() {
        video("k3")
        assertEquals("暂无资源", toast())
        // Clearing toasts between launches makes each check see only the message from that launch.
        ShadowToast.reset()
        video("k4")
        assertEquals("暂无资源", toast())
        ShadowToast.reset()
        video("k0")
        assertEquals("暂无资源", toast())
    }

    @Test
    fun tabsShowHandoutsDetailExpertAndPapers() {
        val video = video("k1")
        // Tapping the first handout opens WebUrlActivity with the PDF's absolute URL as the url
        // extra.
        video.tab(1)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = nextStarted()
        assertEquals(WebUrlActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app-host.example/mobile/pdf/1.pdf", page.getStringExtra("url"))
        video.tab(2)
        assertTrue("第一讲的详情" in texts(video))
        video.tab(3)
        assertTrue(texts(video).containsAll(listOf("张三", "研究成果", "\t党史研究专著三部")))
        assertTrue(texts(video.tab(4)!!).containsAll(listOf("专业卷1（2021）", "专业卷2（2021）")))
        val single = video("k2")
        single.tab(3)
        // Course k2's expert has no research results, so the heading and the text are hidden while
        // the field line still shows.
        assertEquals(View.GONE, single.findViewById<View>(R.id.tv_yjcg_title).visibility)
        assertEquals(View.GONE, single.findViewById<View>(R.id.tv_yjcg).visibility)
        assertEquals("\t政策研究", single.text(R.id.tv_yjly))
    }

    @Test
    fun positionSavedOnExitIsReportedAtTheNextStart() {
        VideoActivity.start(host(), "k1", "")
        // Built by hand rather than with launch, so the test can drive pause, stop and destroy
        // itself.
        val controller = Robolectric.buildActivity(VideoActivity::class.java, nextStarted()).setup()
        settle()
        controller.get().player.startButton.performClick()
        shadowOf(controller.get().mainLooper).idleFor(Duration.ofSeconds(7))
        controller.pause().stop().destroy()
        settle()
        // Leaving stores the position under l1 in SPUtils; with the server entry removed, the next
        // start must send exactly that value.
        val saved = SPUtils.getInstance().getLong("l1")
        assertTrue(saved >= 7000L)
        StubServer.positions.remove("l1")
        video("k1")
        assertEquals(saved, StubServer.positions["l1"])
    }
}
