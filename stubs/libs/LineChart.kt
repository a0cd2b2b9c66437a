// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): a renderer, so it draws
// nothing; it keeps the data, the x-axis and the no-data text it is given.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData

class LineChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var data: LineData? = null
    val xAxis = XAxis()
    private var noDataText = ""

    /**
     * Stored only; the library paints it when data is null.
     */
    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun getNoDataText(): String = noDataText
}
