/*
 * Single-line text adapters on item_text; each gives a label function, and some add clicks that
 * open screens or post to the Bus.
 */
package com.valdevik.app.main.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.bean.CourseCatalogBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.PdfBean
import com.valdevik.app.bean.TeacherBean
import com.valdevik.app.bean.ZtjsBean
import com.valdevik.app.main.activity.TeacherInfoActivity
import com.valdevik.app.main.activity.WebUrlActivity
import com.valdevik.jjdjt.R

/** Rows of one line of text, made from each item by text. */
open class TextAdapter<T>(private val text: (T) -> String) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_text) {
    /**
     * The root of item_text must be a TextView, since itemView is cast to one.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        (holder.itemView as TextView).text = text(item)
    }
}

/**
 * An exam_name X with yearpublished Y shows as X（Y）, in full-width parentheses.
 */
class ExamListAdapter : TextAdapter<ExamListBean>({ "${it.exam_name}（${it.yearpublished}）" })

class PopTypeAdapter : TextAdapter<ZtjsBean.Data>({ it.type_name })

/** Each competition card takes its item's width and height in dp. */
class ZtjsAdapter : TextAdapter<ZtjsBean.Data>({ it.type_name }) {
    override fun convert(holder: BaseViewHolder, item: ZtjsBean.Data) {
        super.convert(holder, item)
        // width and height are in dp and converted to px, so a card of width 100 takes 100 dp at
        // any screen density.
        holder.itemView.layoutParams.width = SizeUtils.dp2px(item.width.toFloat())
        holder.itemView.layoutParams.height = SizeUtils.dp2px(item.height.toFloat())
    }
}

/** A course row opens the course. */
class CourseAdapter : TextAdapter<CourseBean>({ "${it.course_name}\n上线日期：${it.update_time}" }) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        super.convert(holder, item)
        // Rows are recycled, so the listener is set on every bind to point at the current item.
        holder.itemView.setOnClickListener(CourseClickListener(item))
    }
}

/** A teacher row opens the teacher's detail. */
class TeacherListAdapter : TextAdapter<TeacherBean>({ "${it.speaker_name}  ${it.position_title ?: ""}" }) {
    init {
        // data[position] is the tapped item; the adapter's context starts the detail screen.
        setOnItemClickListener { _, _, position -> TeacherInfoActivity.start(context, data[position].speaker_code) }
    }
}

/**
 * The home teacher section uses the same rows and clicks.
 */
typealias HomeTeacherAdapter = TeacherListAdapter

/** A lesson row sends its lesson on the Bus with type 1, which plays it. */
class CourseCatalogAdapter : TextAdapter<CourseCatalogBean>({ it.course_name }) {
    init {
        // copy(type = 1) leaves the row's own item unchanged; subscribers receive the copy.
        setOnItemClickListener { _, _, position -> Bus.send(data[position].copy(type = 1)) }
    }
}

/** A handout row opens its URL. */
class PdfAdapter : TextAdapter<PdfBean>({ it.name }) {
    init {
        // The handout URL opens in WebUrlActivity.
        setOnItemClickListener { _, _, position -> WebUrlActivity.start(context, data[position].url) }
    }
}
