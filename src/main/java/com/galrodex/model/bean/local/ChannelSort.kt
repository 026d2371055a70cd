package com.galrodex.model.bean.local

import java.io.Serializable

/**
 * One row of the channel sorting list: a category (isCategory) or a channel; obj is the category
 * or channel bean itself.
 */
data class ChannelSort(
    val isCategory: Boolean = false,
    val obj: Any? = null
) : Serializable {
    var isFirstInCategory: Boolean = false
    var isLastInCategory: Boolean = false
}
