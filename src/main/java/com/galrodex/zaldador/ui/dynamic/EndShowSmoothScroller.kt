/*
 * Smooth scroller whose target item settles flush with the end edge, bottom or right, in either
 * scroll direction.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 滚动时将目标项对齐到末尾
 */
class EndShowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_END
    }
}
