package com.galrodex.model.bean.mqtt

import java.io.Serializable

/**
 * A channel deleted, or members removed from it (user_ids); opt_uid is who did it.
 */
data class ChannelDeleteBean(
    val server_id: String? = null,
    val channel_id: String? = null,
    val im_group: String? = null,
    val opt_uid: String? = null,
    val user_ids: List<String>? = null
) : Serializable
