// Stand-in for MPAndroidChart's line data classes (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data

class Entry(val x: Float, val y: Float, val data: Any?)

/**
 * Unlike the library's LineDataSet, this stub keeps only the entries and label and computes no
 * minimum or maximum of the entries.
 */
class LineDataSet(val values: List<Entry>, val label: String) {
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}

class LineData(vararg val dataSets: LineDataSet)
