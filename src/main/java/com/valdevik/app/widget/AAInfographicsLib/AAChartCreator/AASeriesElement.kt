/*
 * One series of a chart, built with chained setters like AAChartModel and written by Gson under
 * its field names, unset fields left out.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import com.valdevik.app.widget.AAInfographicsLib.AAOptionsModel.AADataLabels

class AASeriesElement {
    private var name: String? = null
    private var type: String? = null
    /**
     * Array<out Any> takes number arrays and arrays of arrays alike.
     */
    private var data: Array<out Any>? = null
    private var dataLabels: AADataLabels? = null

    fun name(prop: String) = apply { name = prop }

    fun type(prop: AAChartType) = apply { type = prop.value }

    fun data(prop: Array<out Any>) = apply { data = prop }

    fun dataLabels(prop: AADataLabels) = apply { dataLabels = prop }
}
