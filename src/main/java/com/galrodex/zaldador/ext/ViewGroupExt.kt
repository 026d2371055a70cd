/*
 * Small ViewGroup helpers for visibility and bounds-checked child access.
 */
package com.galrodex.zaldador.ext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup?.updateVisibilityByChildren() {
    runCatching {
        // Only VISIBLE children count. A group whose children are all INVISIBLE or GONE becomes
        // GONE. A null receiver leaves nothing changed.
        val hasVisible = this?.children?.any { it.visibility == View.VISIBLE } ?: false
        this?.visibility = if (hasVisible) View.VISIBLE else View.GONE
    }
}


fun ViewGroup.getChildViewAt(index: Int): View? {
    // Returns null instead of throwing for a negative index or one past the last child.
    if (index < 0 || index >= childCount) return null
    return getChildAt(index)
}
