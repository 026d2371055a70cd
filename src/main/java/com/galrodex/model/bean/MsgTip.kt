package com.galrodex.model.bean

/**
 * How a channel shows new messages: counted, or only when the user is mentioned.
 */
enum class MsgTip(val type: Int) {
    ALL(1),
    AT(2)
}
