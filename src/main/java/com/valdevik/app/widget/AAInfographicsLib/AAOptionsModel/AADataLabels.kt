/*
 * Data-label options of a series, written under its dataLabels key; unset ones are left out.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAOptionsModel

class AADataLabels {
    var enabled: Boolean? = null
    var borderWidth: Float? = null
}
