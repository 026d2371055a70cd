package com.galrodex.model.bean

import java.io.Serializable

/**
 * One entry of the dynamic helper (likes, comments and replies on the user's dynamics).
 * link_data is JSON of DynamicHelperLinkDataItem.
 */
data class DynamicHelperItem(
    val key: String = "",
    val created_at: Long = 0L,
    val event_type: Int = 0,
    val event: String? = null,
    var event_status: Int = 0,
    var activity_status: Int = 0,
    val link_data: String? = null,
    val brief: String? = null,
    val brief_type: Int? = null,
    val is_at: Boolean? = null,
    val user: UserInfoV1? = null
) : Serializable
