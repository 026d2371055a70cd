/*
 * Serializable flat record of ten nullable fields: a user and their gender, a server, channels, a
 * document, its topic ids and tags. All default to null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadHomePageDynamicItemBean(
    val user_id: String? = null,
    val user_nickname: String? = null,
    val gender: Int? = null,
    val server_id: String? = null,
    val channel_id: String? = null,
    val document_id: String? = null,
    val topic_ids: List<String>? = null,
    val current_channel_id: String? = null,
    val document_tag: String? = null,
    val tag_id: String? = null
) : Serializable
