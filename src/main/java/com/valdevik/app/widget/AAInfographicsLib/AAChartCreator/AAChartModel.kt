/*
 * A fluent builder: every setter stores one option and returns the model itself through apply, so
 * calls chain, and setters taking an enum store its value string. Gson writes the private fields
 * by name, so each field name is the JSON key the page reads, and fields left null are dropped
 * because Gson skips nulls by default.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

/**
 * The options of one chart, as AAChartView hands them to its page; options left unset are left out.
 */
class AAChartModel {
    /**
     * Holds the enum's string, e.g. "bar", never the enum itself.
     */
    private var chartType: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var yAxisTitle: String? = null
    private var backgroundColor: String? = null
    private var dataLabelsEnabled: Boolean? = null
    private var yAxisGridLineWidth: Float? = null
    private var legendEnabled: Boolean? = null
    private var touchEventEnabled: Boolean? = null
    private var polar: Boolean? = null
    private var categories: Array<String>? = null
    private var colorsTheme: Array<Any>? = null
    private var markerSymbol: String? = null
    private var animationType: String? = null
    private var animationDuration: Int? = null
    /**
     * Each element is written as a nested object holding only its own set fields, e.g.
     * {"name":...,"data":[4,1]}.
     */
    private var series: Array<AASeriesElement>? = null

    fun chartType(prop: AAChartType) = apply { chartType = prop.value }

    fun title(prop: String) = apply { title = prop }

    fun subtitle(prop: String) = apply { subtitle = prop }

    fun yAxisTitle(prop: String) = apply { yAxisTitle = prop }

    fun backgroundColor(prop: String) = apply { backgroundColor = prop }

    fun dataLabelsEnabled(prop: Boolean) = apply { dataLabelsEnabled = prop }

    fun yAxisGridLineWidth(prop: Float) = apply { yAxisGridLineWidth = prop }

    fun legendEnabled(prop: Boolean) = apply { legendEnabled = prop }

    fun touchEventEnabled(prop: Boolean) = apply { touchEventEnabled = prop }

    fun polar(prop: Boolean) = apply { polar = prop }

    fun categories(prop: Array<String>) = apply { categories = prop }

    /**
     * The array is kept by reference, so later changes to it show in the next draw.
     */
    fun colorsTheme(prop: Array<Any>) = apply { colorsTheme = prop }

    fun markerSymbol(prop: AAChartSymbolType) = apply { markerSymbol = prop.value }

    fun animationType(prop: AAChartAnimationType) = apply { animationType = prop.value }

    fun animationDuration(prop: Int) = apply { animationDuration = prop }

    fun series(prop: Array<AASeriesElement>) = apply { series = prop }
}
