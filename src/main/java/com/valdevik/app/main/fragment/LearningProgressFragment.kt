/*
 * Shows a learning-progress dashboard built from one LearningProBean handed in through the
 * fragment arguments, and `index` picks which slice of its per-category lists is drawn. `initData`
 * turns the bean into four AAChart models and one MPChart line chart, then draws them into the
 * views from the layout. `initView` fills a ViewPager with two record pages for the same
 * `typeCode` and keeps the two custom tab buttons styled to match the current page.
 * Pull-to-refresh runs `initData` again on the same argument bean, posts an `EventProgressBean` on
 * the bus, then closes the refresh indicator.
 */
package com.valdevik.app.main.fragment

import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.eightbitlab.rxbus.Bus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.valdevik.app.bean.EventProgressBean
import com.valdevik.app.bean.LearningProBean
import com.valdevik.app.core.base.BaseFragment
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.app.core.extension.uiThread
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartAnimationType
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartModel
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartSymbolType
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AAChartType
import com.valdevik.app.widget.AAInfographicsLib.AAChartCreator.AASeriesElement
import com.valdevik.app.widget.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.valdevik.app.widget.chart.MPChartHelper
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.fragment_learning_progress.*

class LearningProgressFragment : BaseFragment(), OnRefreshListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_learning_progress
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    // Falls back to 0 when no arguments are set, and selects the inner list used from both
    // `topProgress` and `courseTimeAllocation`.
    private val index by lazy {
        arguments?.getInt("index") ?: 0
    }
    private val chartBean by lazy {
        // Read back with `getSerializable` under the same "chart" key that `newInstance` writes,
        // so every redraw uses this one bean.
        arguments?.getSerializable("chart") as LearningProBean
    }
    // An empty string when absent, and passed unchanged to both child record fragments.
    private val typeCode by lazy { arguments?.getString("typeCode") ?: "" }
    private val mAdapter by lazy {
        CommonPagerAdapter(childFragmentManager)
    }
    // An 18-colour palette used only by the course-time column chart, one colour per category.
    private val colors = arrayOf<Any>("#d60c10", "#da313e", "#fe5152", "#ff7b42", "#fec036", "#e7d117","#4be09b","#03ace3","#4875d0","#585ffb","#bf58fb","#9999FF","#70a53c","#99CC33","#99CC99","#99CCFF", "#339999","#66CCCC")

    // Fills three lists in one pass so position i of each series lines up with category i; for
    // entries (A: 3 courses, 1 exam) and (B: 5, 2) the categories become [A, B], the first series
    // [3, 5] and the second [1, 2].
    private fun buildTopProgressModel(bean: LearningProBean): AAChartModel {
        val finishCourse = ArrayList<Int>()
        val finishExam = ArrayList<Int>()
        val typeNames = ArrayList<String>()
        bean.topProgress.get(index).forEach {
            finishCourse.add(it.course_num)
            finishExam.add(it.exam_num)
            typeNames.add(it.type_name)
        }
        /* 创建 AAChartModel 对象 */
        return AAChartModel()
                .chartType(AAChartType.Bar)
                .yAxisTitle("")
                .backgroundColor("#ffffff")
                .dataLabelsEnabled(false)
                .yAxisGridLineWidth(0f)
                .legendEnabled(false)
                .touchEventEnabled(true)
                .categories(typeNames.toTypedArray())
                .colorsTheme(arrayOf("#FFA200", "#FF6600"))
                .markerSymbol(AAChartSymbolType.Diamond)
                .animationType(AAChartAnimationType.EaseInCubic)
                .animationDuration(1200)
                .series(arrayOf(//数组
                        AASeriesElement()
                                .name("已完成学时")
                                .data(finishCourse.toTypedArray()),
                        AASeriesElement()
                                .name("已答过试卷")
                                .data(finishExam.toTypedArray())
                ))
    }

    //设置时间分配对象
    private fun buildCourseTimeModel(bean: LearningProBean): AAChartModel {
        // Uses the same `index` as the top-progress chart, so both charts describe the same slice
        // of the bean.
        val nums = ArrayList<Int>()
        val names = ArrayList<String>()
        bean.courseTimeAllocation.get(index).forEach {
            nums.add(it.course_num)
            names.add(it.type_name)
        }

        return AAChartModel()
                .chartType(AAChartType.Column)
                .backgroundColor("#ffffff")
                .yAxisTitle("")
                .colorsTheme(colors)
                .polar(true)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .categories(names.toTypedArray()).series(arrayOf(

                        AASeriesElement()
                                .name("学时")
                                .data(nums.toTypedArray())

                ))

    }

    // The series carries its own `AADataLabels` with `enabled` false and border width 0, set apart
    // from the chart-level `dataLabelsEnabled(true)`.
    private fun buildPieModel(bean: LearningProBean): AAChartModel {
        val dataLabels = AADataLabels()
        dataLabels.borderWidth = 0F
        dataLabels.enabled = false
        // Each data item is a [label, count] pair, giving three slices in the order of the three
        // theme colours.
        return AAChartModel()
                .chartType(AAChartType.Pie)
                .backgroundColor("#ffffff")
                .title("")
                .subtitle("")
                .legendEnabled(true)
                .dataLabelsEnabled(true)
                .colorsTheme(arrayOf("#E25454", "#FAB758", "#91CC75"))
                .series(arrayOf(
                        AASeriesElement()
                                .name("已答过试卷套数")
                                .type(AAChartType.Pie)
                                .dataLabels(dataLabels)
                                .data(arrayOf(
                                        arrayOf("综合自测", bean.examTime.zhzcCount),
                                        arrayOf("专题竞赛", bean.examTime.ztjsCount),
                                        arrayOf("每日一题", bean.examTime.mrytCount))
                                )
                ))
    }

    // Position i of `courseResult` and `examResult` is drawn against position i of `bean.time`, so
    // the three lists are expected to have the same length.
    private fun buildLearnResultModel(bean: LearningProBean): AAChartModel {
        val finishCourse = bean.learnResult.courseResult
        val finishExam = bean.learnResult.examResult
        /* 创建 AAChartModel 对象 */
        return AAChartModel()
                .chartType(AAChartType.Column)
                .yAxisTitle("")
                .backgroundColor("#ffffff")
                .dataLabelsEnabled(false)
                .yAxisGridLineWidth(0f)
                .legendEnabled(false)
                .touchEventEnabled(true)
                .categories(bean.time.toTypedArray())
                .colorsTheme(arrayOf("#FC6872", "#FCA768"))
                .markerSymbol(AAChartSymbolType.Diamond)
                .animationType(AAChartAnimationType.EaseInCubic)
                .animationDuration(1200)
                .series(arrayOf(//数组
                        AASeriesElement()
                                .name("已完成学时(个)")
                                .data(finishCourse.toTypedArray()),
                        AASeriesElement()
                                .name("已答过试卷(套)")
                                .data(finishExam.toTypedArray())
                ))
    }

    // With no grade entries, the line chart only shows the no-data text and `setLineChart` is not
    // called.
    private fun drawGradeChart(bean: LearningProBean) {
        if (bean.gradeDetail.isNotEmpty()) {
            // All three lists start with a blank placeholder ("" or 0f), and each grade adds one
            // item to every list, so they stay the same length; two grades give lists of size 3.
            val categoriesPrepare = mutableListOf<String>("")
            val xValues = mutableListOf<String>("")
            val yValues = mutableListOf(0f)
            bean.gradeDetail.forEach {
                // Keeps the date part before the first space, then rebuilds it from the second and
                // third dash-separated fields, so a "yyyy-MM-dd HH:mm:ss" value becomes "MM-dd".
                val data = it.test_date.split(" ")[0]
                xValues.add(data.split("-")[1] + "-" + data.split("-")[2])
                yValues.add(it.score.toFloat())
                categoriesPrepare.add(it.exam_name)
            }
            MPChartHelper.setLineChart(lineChart, xValues, yValues, categoriesPrepare, false)
        } else {
            lineChart.setNoDataText("暂无数据")
        }
    }

    // Draws all five charts from `chartBean`, and `onRefresh` calls it again with the same bean.
    override fun initData() {
        xxjzChart.aa_drawChartWithChartModel(buildTopProgressModel(chartBean))
        sjfpChart.aa_drawChartWithChartModel(buildCourseTimeModel(chartBean))
        stfpChart.aa_drawChartWithChartModel(buildPieModel(chartBean))
        xxcgChart.aa_drawChartWithChartModel(buildLearnResultModel(chartBean))
        drawGradeChart(chartBean)
    }

    override fun initView() {
        //状态栏
        StatusBarUtil.setPaddingSmart(mContext, rl_top)
        // The adapter must be attached before `setupWithViewPager` so the tab layout can read both
        // page titles.
        mViewPager.adapter = mAdapter
        mAdapter.addData(LearningVideoRecordFragment.newInstance(typeCode), "视频课程学习记录")
                .addData(LearningExamRecordFragment.newInstance(typeCode), "自测/竞赛答卷记录")
                .notifyDataSetChanged()
        xTabLayout.setupWithViewPager(mViewPager)
        // Only page 0 and everything else are told apart, which covers the two pages added above;
        // the selected button gets the white rounded background and main-colour text, and the
        // other becomes transparent with white text.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Highlight the tab button of the selected page
                if (position == 0) {
                    view1.setBackgroundResource(R.drawable.corners_90_white)
                    view2.setBackgroundResource(R.color.transparent)
                    view1.setTextColor(ColorUtils.getColor(R.color.colorMain))
                    view2.setTextColor(ColorUtils.getColor(R.color.white))
                } else {
                    view2.setBackgroundResource(R.drawable.corners_90_white)
                    view1.setBackgroundResource(R.color.transparent)
                    view1.setTextColor(ColorUtils.getColor(R.color.white))
                    view2.setTextColor(ColorUtils.getColor(R.color.colorMain))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Load-more is turned off, so the refresh layout only raises `onRefresh`.
    override fun setListener() {
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setEnableLoadMore(false)
        // Moving the pager fires `onPageSelected`, which restyles the buttons; the check skips
        // setting the page that is already shown.
        view1.setOnClickListener {
            if (mViewPager.currentItem != 0) {
                mViewPager.currentItem = 0
            }
        }

        view2.setOnClickListener {
            if (mViewPager.currentItem != 1) {
                mViewPager.currentItem = 1
            }
        }
    }

    // Redraws from the unchanged argument bean and sends an `EventProgressBean` with an empty
    // string on the bus for any subscribers.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
        Bus.send(EventProgressBean(""))
        // Calls `finishRefresh` through `uiThread` with this fragment and 1000, instead of right
        // after the redraw.
        uiThread(this
                , 1000) {
            mSmartRefreshLayout.finishRefresh()
        }
    }

    companion object {
        /**
         * Writes the three argument keys that the lazy `index`, `chartBean` and `typeCode`
         * properties read back.
         */
        fun newInstance(typeId: String, index: Int, learningProBean: LearningProBean): LearningProgressFragment {
            val fragment = LearningProgressFragment()
            fragment.arguments = bundleOf("typeCode" to typeId, "index" to index, "chart" to learningProBean)
            return fragment
        }
    }
}
