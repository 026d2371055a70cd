package com.galrodex.model.bean

/**
 * The badge of a hot topic: new, popular, or with an activity.
 */
enum class TopicType(val value: Int) {
    TOPIC_NEW(1),
    TOPIC_POPULARITY(2),
    TOPIC_ACTIVITY(3)
}
