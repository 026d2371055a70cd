package com.galrodex.model.bean

/**
 * Who sees a dynamic: everyone, the channel's members, or its author alone.
 */
enum class DynamicVisibility(val value: Int) {
    DYNAMIC_VISIBILITY_PUBLIC(0),
    DYNAMIC_VISIBILITY_CHANNEL(1),
    DYNAMIC_VISIBILITY_AUTHOR(2)
}
