/*
 * Codes for pinning a message to the top or undoing the pin.
 */
package com.galrodex.model.bean

enum class MsgOptType(val type: Int) {
    TOP(1),
    CANCEL_TOP(2)
}
