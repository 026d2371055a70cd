package com.galrodex.model.bean

/**
 * Which messages of a server notify: all, only @ mentions, or none.
 */
enum class MsgNotify(val type: Int) {
    ALL(1),
    AT(2),
    NONE(3)
}
