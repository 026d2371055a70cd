package com.galrodex.model.bean

/**
 * The business of a group chat: a server channel or a small (sub) group.
 */
enum class GroupBiz(val value: Int) {
    GROUP_SERVER(1),
    GROUP_SMALL(2)
}
