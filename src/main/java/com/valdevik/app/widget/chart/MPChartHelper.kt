/*
 * Fills an MPAndroidChart line chart with one data set and redraws it.
 */
package com.valdevik.app.widget.chart

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

object MPChartHelper {

    /**
     * Draws yValues as one line over the xValues labels; point i carries categories[i].
     */
    fun setLineChart(lineChart: LineChart, xValues: List<String>, yValues: List<Float>, categories: List<String>, drawValues: Boolean) {
        // x is the index, so point i sits under xValues[i]; categories needs at least as many
        // items as yValues, or this throws.
        val entries = yValues.mapIndexed { i, y -> Entry(i.toFloat(), y, categories[i]) }
        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawValues(drawValues)
        // Maps each x index back to its label, e.g. x 1 shows "05-06" when xValues is ["",
        // "05-06"].
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xValues)
        lineChart.data = LineData(dataSet)
        lineChart.invalidate()
    }
}
