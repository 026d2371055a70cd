package com.galrodex.model.bean

/**
 * The kind of a server channel: a text chat, a link to a page, or a circle (dynamics) channel.
 */
enum class ChannelType(val type: Int) {
    TEXT(1),
    LINK(2),
    CIRCLE(3)
}
