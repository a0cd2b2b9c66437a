/*
 * Checks the learning progress screen: the JSON each chart WebView received, the grade line chart,
 * the empty-grade case, the tab buttons, and a pull-to-refresh that redraws the charts, posts one
 * EventProgressBean and reloads the records.
 */
package com.valdevik.app

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.eightbitlab.rxbus.Bus
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valdevik.app.bean.EventProgressBean
import com.valdevik.app.bean.LearningProBean
import com.valdevik.app.main.activity.LearningProgressActivity
import com.valdevik.app.main.fragment.LearningProgressFragment
import com.valdevik.app.main.fragment.LearningVideoRecordFragment
import com.valdevik.jjdjt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProgressTest : ScreenTest() {

    /**
     * Strips the call around the JSON that AAChartView evaluated; this holds only while the script
     * is exactly loadTheHighChartView(json).
     */
    private fun LearningProgressActivity.chart(id: Int): JsonObject {
        val script = shadowOf(findViewById<WebView>(id)).lastEvaluatedJavascript
        return Gson().fromJson(script.removePrefix("loadTheHighChartView(").removeSuffix(")"), JsonObject::class.java)
    }

    @Test
    fun chartsAndGradeLineShowTheSlice() {
        val page = launch(LearningProgressActivity::class.java)
        val bar = page.chart(R.id.xxjzChart)
        assertEquals("bar", bar["chartType"].asString)
        assertEquals("""["综合知识","专业知识"]""", bar["categories"].toString())
        // Series carry only name and data, as unset fields are not written.
        assertEquals("""[{"name":"已完成学时","data":[4,1]},{"name":"已答过试卷","data":[2,5]}]""", bar["series"].toString())
        val column = page.chart(R.id.sjfpChart)
        assertEquals("column", column["chartType"].asString)
        assertEquals("""["综合知识"]""", column["categories"].toString())
        assertEquals("""[{"name":"学时","data":[7]}]""", column["series"].toString())
        // Pie data are [name, value] pairs.
        assertEquals("""[["综合自测",5],["专题竞赛",3],["每日一题",9]]""",
            page.chart(R.id.stfpChart)["series"].asJsonArray[0].asJsonObject["data"].toString())
        val result = page.chart(R.id.xxcgChart)
        assertEquals("""["3月","4月"]""", result["categories"].toString())
        assertEquals("""[{"name":"已完成学时(个)","data":[2,6]},{"name":"已答过试卷(套)","data":[1,3]}]""", result["series"].toString())
        val line = page.findViewById<LineChart>(R.id.lineChart)
        // Two points: the first labelled "" with y 0, the second the grade, whose entry data names
        // its paper.
        assertEquals(listOf("", "05-06"), line.xAxis.valueFormatter!!.values)
        assertEquals(listOf(0f, 86f), line.data!!.dataSets[0].values.map { it.y })
        assertEquals("综合卷1", line.data!!.dataSets[0].values[1].data)
    }

    @Test
    fun noGradesShowNoData() {
        val page = launch(LearningProgressActivity::class.java)
        // The screen's single fragment was built from a LearningProBean stored under "chart".
        val bean = page.supportFragmentManager.fragments.single().requireArguments().getSerializable("chart") as LearningProBean
        val fragment = LearningProgressFragment.newInstance("", 0, bean.copy(gradeDetail = emptyList()))
        // commitNow swaps the fragment at once, so the chart checked next is the new one's.
        page.supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNow()
        assertEquals("暂无数据", page.findViewById<LineChart>(R.id.lineChart).getNoDataText())
    }

    @Test
    fun examButtonSwapsThePagesAndRefreshRedrawsAndReloadsTheRecords() {
        val page = launch(LearningProgressActivity::class.java, Intent().putExtra("typeCode", "T1"))
        val progress = page.supportFragmentManager.fragments.single()
        val videos = progress.childFragmentManager.fragments.filterIsInstance<LearningVideoRecordFragment>().single()
        assertEquals(listOf("k3"), videos.mAdapter.data.map { it.course_id })
        val view1 = page.findViewById<TextView>(R.id.view1)
        val view2 = page.findViewById<TextView>(R.id.view2)
        // Clicking view2 selects page 1 and swaps the two buttons' background and text colours.
        view2.performClick()
        assertEquals(1, page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem)
        assertEquals(R.drawable.corners_90_white, shadowOf(view2.background).createdFromResId)
        assertEquals(listOf(ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.colorMain)), listOf(view1.currentTextColor, view2.currentTextColor))
        val events = ArrayList<Any>()
        // Counts EventProgressBean posts only while the refresh runs.
        val subscription = Bus.bus.ofType(EventProgressBean::class.java).subscribe { events.add(it) }
        // Empties the records and overwrites the chart's last script, so what the checks below see
        // can only come from the refresh.
        videos.mAdapter.setList(emptyList())
        page.findViewById<WebView>(R.id.xxjzChart).evaluateJavascript("clear()", null)
        page.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).autoRefresh()
        settle()
        // Disposed before checking, so later posts are not counted.
        subscription.dispose()
        // One refresh posts exactly one EventProgressBean, and that event is what makes the video
        // records reload.
        assertEquals(1, events.size)
        assertEquals("bar", page.chart(R.id.xxjzChart)["chartType"].asString)
        assertEquals(listOf("k3"), videos.mAdapter.data.map { it.course_id })
    }
}
