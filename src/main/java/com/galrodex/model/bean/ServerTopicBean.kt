package com.galrodex.model.bean

import java.io.Serializable

/**
 * A topic of a server's dynamics, with its counters.
 */
data class ServerTopicBean(
    val id: String? = null,
    val topic: String? = null,
    val desc: String? = null,
    val topic_cover: String? = null,
    val tag: Int? = null
) : Serializable {
    val total_participate: Int? = null
    val total_activity: Int? = null
}
