package com.galrodex.model.bean

/**
 * Who can see a channel: all members, or the chosen identity groups and members.
 */
enum class ViewMode(val type: Int) {
    ALL_CAN_SEE(1),
    SOME_CAN_SEE(2)
}
