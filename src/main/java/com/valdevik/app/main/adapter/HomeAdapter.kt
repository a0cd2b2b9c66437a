/*
 * Binds the home page's mixed list: hot, category and theme course sections share one four-slot
 * course layout, and teachers get a nested horizontal list. convert picks bindSection or
 * bindTeachers by view type. bindSection collects a title, code, description and course list for
 * its type. It then clears the four slots, fills them in order, and points the "more" row at
 * ThemeActivity for themes or ClassicListActivity otherwise. Each section type reads its own
 * HomeBean field with !!, so that field must be non-null for the item's type.
 */
package com.valdevik.app.main.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.bean.HomeBean
import com.valdevik.app.AppContext
import com.valdevik.app.core.glide.GlideApp
import com.valdevik.app.fullImageUrl
import com.valdevik.app.loadImage
import com.valdevik.app.main.activity.ClassicListActivity
import com.valdevik.app.main.activity.TeacherListActivity
import com.valdevik.app.main.activity.ThemeActivity
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.item_home_course.view.*

class HomeAdapter : BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder>() {
    //热门课程
    private val hotCourseType = 1
    //老师
    private val teacherType = 3
    //专题课程
    private val themeType = 4
    //分类课程
    private val courseType = 5

    // Three types map to item_home_course and differ only inside bindSection. An item whose type
    // is not registered here has no layout.
    init {
        addItemType(hotCourseType, R.layout.item_home_course)
        addItemType(courseType, R.layout.item_home_course)
        addItemType(teacherType, R.layout.item_home_teacher)
        addItemType(themeType, R.layout.item_home_course)
    }

    // A view type not matched below binds nothing.
    override fun convert(holder: BaseViewHolder, item: HomeBean) {
        when (holder.itemViewType) {
            hotCourseType -> {
                bindSection(hotCourseType,holder, item)
            }
            themeType -> {
                bindSection(themeType,holder, item)
            }
            teacherType -> {
                bindTeachers(holder, item)
            }
            courseType -> {
                bindSection(courseType,holder, item)
            }
        }
    }

    // A missing teacher list is logged and skipped, unlike the course sections, which throw on
    // null data.
    private fun bindTeachers(helper: BaseViewHolder, item: HomeBean) {
        if (item.teacher == null) {
            LogUtils.e("讲师，数据null")
            return
        }
        val recycler = helper.itemView.findViewById<RecyclerView>(R.id.rv_teacher)
        // The nested adapter is built and filled only on the first bind of this view. Later binds
        // of the same recycled view keep that first teacher list unchanged.
        if (recycler.adapter == null) {
            recycler.layoutManager = LinearLayoutManager(AppContext.instance(), LinearLayoutManager.HORIZONTAL, false)
            recycler.isNestedScrollingEnabled = false
            val teachAdapter = HomeTeacherAdapter()
            recycler.adapter = teachAdapter
            teachAdapter.addData(item.teacher!!)
        }

        //讲师 查看更多
        helper.itemView.findViewById<LinearLayout>(R.id.ll_more_teacher).setOnClickListener {
            // This listener is set on every bind, so each bind replaces the previous one.
            context.startActivity(Intent(context, TeacherListActivity::class.java))
        }
    }

    // For hot courses sectionCode and sectionDesc stay empty, and the empty code hides the "more"
    // row below.
    private fun bindSection(viewType: Int, helper: BaseViewHolder, item: HomeBean) {
        var sectionName = ""
        var sectionCode = ""
        var sectionDesc = ""
        val course_list: ArrayList<CourseBean> = ArrayList()
        if (viewType == hotCourseType) {
            helper.itemView.img_left!!.visibility = View.VISIBLE
            sectionName = "热门课程"
            course_list.clear()
            // The !! throws if the hot course list is null.
            item.new!!.let {
                course_list.addAll(it)
            }
        } else if (viewType == courseType) {
            item.course!!.let {
                sectionName = it.type_name!!
                course_list.clear()
                course_list.addAll(it.courselist!!)
                sectionCode = it.type_code!!
                // Only num 1 shows the big title image. Every other num sets it to GONE, which
                // also resets a view recycled from a num 1 section.
                if (it.num == 1) {
                    //显示标题图片
                    helper.itemView.img_type_title!!.visibility = View.VISIBLE
                    helper.itemView.img_type_title!!.loadImage(fullImageUrl("images/big_title${it.num}.png"))
                } else {
                    helper.itemView.img_type_title!!.visibility = View.GONE
                }
                helper.itemView.img_left!!.visibility = View.VISIBLE
                LogUtils.e("https://www.app-host.example/mobile/images/icon_index${it.num}.png")
                helper.itemView.img_left!!.loadImage(fullImageUrl("images/icon_index${it.num}.png"))
            }
        } else if (viewType == themeType) {
            //专题课程
            item.theme!!.let {
                sectionName = it.topic_cname!!
                course_list.clear()
                course_list.addAll(it.list!!)
                sectionCode = it.topic_name!!
                sectionDesc = it.topic_banner!!
                helper.itemView.img_title!!.visibility = View.VISIBLE
                helper.itemView.tv_type_name!!.visibility = View.GONE
                helper.itemView.img_title!!.loadImage(fullImageUrl("images/important_title${it.num}.png"))

                 // Odd num values get the tinted background: num 1 gives (1+1)%2 == 0, so #FBF3F2,
                 // while num 2 gives 3%2 == 1, so white.
                 if ((it.num + 1) % 2 == 0) {
                     helper.itemView.layout.setBackgroundColor(ColorUtils.string2Int("#FBF3F2"))
                 } else {
                     helper.itemView.layout.setBackgroundColor(ColorUtils.string2Int("#FFFFFF"))
                 }
                helper.itemView.tv_more.text = "更多专题课程 >>"
            }
        }
        // The row is set to GONE only when the code is empty; a non-empty code leaves its
        // visibility as the layout or an earlier bind left it.
        helper.itemView.tv_type_title!!.visibility = View.GONE
        if (TextUtils.isEmpty(sectionCode)) {
            helper.itemView.ll_more!!.visibility = View.GONE
        }
        helper.itemView.tv_type_name.text = sectionName
        // The four lists are parallel, so index i refers to the same card, image, image title and
        // lower title in each list.
        val cards = arrayListOf(helper.itemView.cardView1, helper.itemView.cardView2, helper.itemView.cardView3, helper.itemView.cardView4)
        val homeImgs = arrayListOf(helper.itemView.img_course1, helper.itemView.img_course2, helper.itemView.img_course3, helper.itemView.img_course4)
        val homeImgCourses = arrayListOf(helper.itemView.tv_course_img_title1, helper.itemView.tv_course_img_title2, helper.itemView.tv_course_img_title3, helper.itemView.tv_course_img_title4)
        val homeBelow = arrayListOf(helper.itemView.tv_course_title1, helper.itemView.tv_course_title2, helper.itemView.tv_course_title3, helper.itemView.tv_course_title4)

        // Slots left over from a recycled section are emptied before this section's courses fill
        // theirs.
        cards.forEachIndexed { index, card ->
            GlideApp.with(context).clear(homeImgs[index]!!)
            // Clearing every slot first keeps a section with fewer than four courses from showing
            // leftover images, text or click targets from a recycled section.
            homeImgCourses[index]!!.text = ""
            homeBelow[index]!!.text = ""
            card!!.setOnClickListener(null)
        }
        // Course i fills slot i. A fifth or later course indexes past the four slots; that
        // exception is caught below, so those courses are not shown.
        course_list.forEachIndexed { index, course ->
            try {
                homeImgs[index]!!.loadImage(fullImageUrl(course.course_image!!))
                homeImgCourses[index]!!.text = course.course_name
                homeBelow[index]!!.text = String.format("上线日期：%s", course.update_time)
                cards[index]!!.setOnClickListener(CourseClickListener(course))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        //查看更多
        helper.itemView.ll_more!!.setOnClickListener {
            // viewType and the section values are captured at bind time, so the click opens the
            // list for the section this view currently shows.
            if (viewType==themeType){//专题课程
                //去专题课程列表
                ThemeActivity.start(context,sectionCode,sectionName,sectionDesc)
            }else{
                ClassicListActivity.start(context,sectionCode, sectionName)
            }
            //跳转列表
        }
    }

}
