// Stand-in for QMUI's display helper (com.qmuiteam.qmui.util, under the name the code uses).
package com.qmuiteam.qmui.util

import android.content.Context

object d_2 {
    /** dp to px. */
    fun a(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
