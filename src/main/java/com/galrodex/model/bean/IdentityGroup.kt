package com.galrodex.model.bean

import java.io.Serializable

/**
 * One identity group (role) of a server. order 1 to 3 are the fixed groups; privilege is the
 * permission string. is_select, is_add and tab are local state of the pickers.
 */
data class IdentityGroup(
    val group_id: String = "",
    var name: String? = null,
    var colour: String? = null,
    val order: Int? = null,
    var privilege: String? = null,
    var count: Long? = null,
    var is_show: Boolean? = null,
    val channel_num: Int? = null,
    val server_id: String? = null
) : Serializable {
    var is_select: Boolean = false
    var is_add: Boolean = false
    var tab: Int = 0
}
