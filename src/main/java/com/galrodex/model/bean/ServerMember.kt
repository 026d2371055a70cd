package com.galrodex.model.bean

import java.io.Serializable

/**
 * A member of a server; sname is the nickname in the server. localSelect is the picker's state.
 */
data class ServerMember(
    val uid: String? = null,
    val uname: String? = null,
    val sname: String? = null,
    val avatar: String = "",
    val is_lock: Boolean = false,
    val already_in: Boolean = false
) : Serializable {
    var localSelect: Boolean = false
}
