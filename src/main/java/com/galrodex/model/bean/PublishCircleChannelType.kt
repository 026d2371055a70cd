package com.galrodex.model.bean

/**
 * What a circle channel publishes, and so which publish page opens.
 */
enum class PublishCircleChannelType(val value: Int) {
    DEFAULT(0),
    PUBLISH_TYPE_NOTICE(1),
    PUBLISH_TYPE_ASK_QUESTION(2),
    PUBLISH_TYPE_STRATEGY(3),
    PUBLISH_TYPE_VOTE(4)
}
