// Stand-in for flowlayout (com.zhy.view.flowlayout): lays tags out in rows that wrap, and reports a
// tapped tag to its listener.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        place(r - l, true)
    }

    /** Walks the children row by row within width, laying them out when asked; returns the height. */
    private fun place(width: Int, layout: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Child margins are not counted, while the library's FlowLayout adds each child's
            // margins to the row width and height.
            if (x + child.measuredWidth > width - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            if (layout) child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        return y + rowHeight + paddingBottom
    }
}

abstract class TagAdapter<T>(private val datas: List<T>) {
    val count: Int get() = datas.size

    fun getItem(position: Int): T = datas[position]

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View
}

class TagFlowLayout(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {
    private var listener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            for (i in 0 until (value?.count ?: 0)) {
                @Suppress("UNCHECKED_CAST")
                val tag = (value as TagAdapter<Any?>).getView(this, i, value.getItem(i))
                // A tap only calls the listener; the library's TagFlowLayout also toggles the
                // tag's checked state.
                tag.setOnClickListener { listener?.onTagClick(tag, i, this) }
                addView(tag)
            }
        }

    fun setOnTagClickListener(listener: OnTagClickListener) {
        this.listener = listener
    }

    interface OnTagClickListener {
        fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean
    }
}
