/*
 * A group's name, overview, view mode, master flag, badge and identity groups, including those
 * that can view it.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * has_join_circle, slow_mode and chat_status are the only mutable fields.
 */
data class GroupV2(
    val id: String? = null,
    val name: String = "",
    val overview: String = "",
    val view_mode: Int = 0,
    val is_master: Boolean = false,
    var has_join_circle: Boolean = false,
    var slow_mode: Int = 0,
    var chat_status: Int = 0,
    val identity_groups: ArrayList<IdentityGroup>? = null,
    val can_view_groups: ArrayList<IdentityGroup>? = null,
    val badge_icon: String? = null
) : Serializable
