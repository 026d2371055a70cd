package com.galrodex.model.bean

/**
 * Where a checked link leads: a web page, a mini program or a dynamic.
 */
enum class LinkType(val type: Int) {
    LINK_H5(1),
    LINK_MINI_PROGRAM(2),
    LINK_DYNAMIC(3)
}
