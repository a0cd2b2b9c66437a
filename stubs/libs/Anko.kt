// Stand-in for Anko's View.backgroundColor property (org.jetbrains.anko).
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * Anko's getter throws; this stub returns a ColorDrawable's colour, else 0.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)
