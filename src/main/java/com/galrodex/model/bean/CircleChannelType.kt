package com.galrodex.model.bean

/**
 * The kind of a circle (posts) channel. The recommend and latest channels gather the posts of
 * every channel of the server; any other value is a plain channel.
 */
enum class CircleChannelType(val value: Int) {
    CIRCLE_CHANNEL_TYPE_RECOMMEND(1),
    CIRCLE_CHANNEL_TYPE_LATEST(2)
}
