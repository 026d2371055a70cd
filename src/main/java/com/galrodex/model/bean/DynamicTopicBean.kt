package com.galrodex.model.bean

import java.io.Serializable

/** A topic's page (GET /server/v1/topic/detail): its name, description and cover, and how many posts and people it has. */
data class DynamicTopicBean(
    val id: String? = null,
    val server_id: String? = null,
    val topic: String? = null,
    val desc: String? = null,
    val topic_cover: String? = null,
    val total_participate: Int? = null,
    val total_activity: Int? = null
) : Serializable
