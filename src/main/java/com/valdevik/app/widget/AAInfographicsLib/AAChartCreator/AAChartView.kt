/*
 * Draws a chart by handing a serialised AAChartModel to script running in its own page.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAChartCreator

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.google.gson.Gson

/**
 * A WebView whose page draws the chart: the model goes to the page's loadTheHighChartView as JSON.
 */
@SuppressLint("SetJavaScriptEnabled")
class AAChartView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        // Without JavaScript enabled, evaluateJavascript would run nothing.
        settings.javaScriptEnabled = true
    }

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        // A bar model becomes loadTheHighChartView({"chartType":"bar",...}); the result is
        // ignored, and the call only takes effect once the loaded page defines that function.
        evaluateJavascript("loadTheHighChartView(${Gson().toJson(chartModel)})", null)
    }
}
