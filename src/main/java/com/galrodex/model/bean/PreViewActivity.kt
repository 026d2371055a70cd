package com.galrodex.model.bean

import java.io.Serializable

/**
 * A dynamic as the preview pages post it back when its favourite changes.
 */
data class PreViewActivity(
    val id: String = "",
    val is_favorite: Boolean? = null,
    val favorites_count: Long? = null
) : Serializable
