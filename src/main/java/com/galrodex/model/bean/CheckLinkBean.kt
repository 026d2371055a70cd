package com.galrodex.model.bean

import java.io.Serializable

/**
 * What the backend says of a link a user entered: whether it is allowed and where it leads.
 */
data class CheckLinkBean(
    val id: String? = null,
    val link_type: Int = 0,
    val allow: Boolean = false,
    val join_server: Int = 0,
    val server_id: String? = null,
    val media_type: Int? = null
) : Serializable {
    var operateType: Int = 0
}
