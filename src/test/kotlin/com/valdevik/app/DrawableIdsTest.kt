/*
 * Checks that the drawable id table holds 162 distinct values and that three known entries keep
 * their fixed ids.
 */
package com.valdevik.app

import app.resource.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Test

class DrawableIdsTest {
    @Test
    fun idsStayDistinctAndKeepTheirValues() {
        // getInt(null) reads static fields, so every public field must be a static int.
        val values = DrawableIds::class.java.fields.map { it.getInt(null) }
        assertEquals(162, values.toSet().size)
        assertEquals(2131165190, DrawableIds.abc_ab_share_pack_mtrl_alpha)
        assertEquals(2131165466, DrawableIds.qmui_icon_scroll_bar)
        assertEquals(2131165470, DrawableIds.qmui_icon_topbar_back)
    }
}
