// Stand-in for QMUI's popup builder and popup (com.qmuiteam.qmui.widget.popup, under the names the
// code uses), on android.widget.PopupWindow. The builder's look-and-feel settings are not kept.
package com.qmuiteam.qmui.widget.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class c private constructor() {
    fun b(flag: Boolean): c = this

    fun f(mode: Int): c = this

    fun c(flag: Boolean): c = this

    fun i(radius: Int): c = this

    fun a(dimAmount: Float): c = this

    fun b(view: View): com.qmuiteam.qmui.widget.popup.b =
        com.qmuiteam.qmui.widget.popup.b(PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true))

    companion object {
        fun a(context: Context): c = com.qmuiteam.qmui.widget.popup.c()
    }
}

/** A popup: a_4 shows it below the anchor, a dismisses it. */
class b(private val window: PopupWindow) {
    fun a_4(anchor: View) = window.showAsDropDown(anchor)

    fun a() = window.dismiss()
}
