/*
 * Each constant carries the lowercase string the chart model stores and the page receives, e.g.
 * Column gives "column".
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

enum class AAChartType(val value: String) { Bar("bar"), Column("column"), Pie("pie") }

enum class AAChartSymbolType(val value: String) { Diamond("diamond") }

enum class AAChartAnimationType(val value: String) { EaseInCubic("easeInCubic") }
