package com.galrodex.zaldador.ui.circle.server.constant

/**
 * The kind of an entry of a circle's function page; TIPS is a text tip, not a function.
 */
enum class FunctionItemType(val type: Int) {
    TIPS(0)
}
