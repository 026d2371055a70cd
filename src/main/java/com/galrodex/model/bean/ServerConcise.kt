package com.galrodex.model.bean

import java.io.Serializable

/**
 * The few facts of a server that a switch to it needs; group_id names the chat to open.
 */
data class ServerConcise(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val member_num: Int = 0,
    val channels: List<ChannelV3>? = null,
    val type: Int = 0,
    val highest_order: Int = 0,
    val max_identity_group_sort: Int = 0
) : Serializable {
    var group_id: String? = null
}
