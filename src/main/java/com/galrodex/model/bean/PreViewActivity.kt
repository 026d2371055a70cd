package com.galrodex.model.bean

import java.io.Serializable

/**
 * A dynamic as the preview pages post it back when its favourite, like, ask-same or comment count changes.
 */
data class PreViewActivity(
    val id: String = "",
    val is_favorite: Boolean? = null,
    val favorites_count: Long? = null,
    val is_like: Boolean? = null,
    val like_count: Long? = null,
    val is_ask: Boolean? = null,
    val ask_count: Long? = null,
    val comment_count: Long? = null
) : Serializable
