/*
 * Serializable record like UploadHomePageDynamicItemBean, but with avatar_max in place of the
 * nickname and without current_channel_id and tag_id.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadTopArea(
    val user_id: String? = null,
    val avatar_max: String? = null,
    val gender: Int? = null,
    val server_id: String? = null,
    val channel_id: String? = null,
    val document_id: String? = null,
    val topic_ids: List<String>? = null,
    val document_tag: String? = null
) : Serializable
