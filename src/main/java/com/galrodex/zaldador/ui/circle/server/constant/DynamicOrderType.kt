package com.galrodex.zaldador.ui.circle.server.constant

/**
 * The order of a question channel's dynamics.
 */
object DynamicOrderType {
    const val HOT = 1
    const val NEW = 2
}
