/*
 * Serializable record of a group with its owner, circle and IM group id.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Every field but is_admin and is_owner has a default, so each construction must pass both flags.
 */
data class SubGroupBean (
    val id: String = "",
    val owner_id : String = "",
    var name: String = "",
    var nickname : String = "",
    var avatar: String = "",
    var circle_id: String = "",
    var circle_name: String = "",
    val im_group_id: String = "", //IM Group Id
    val is_admin: Boolean,
    val is_owner: Boolean,
    val member_count: Int = 0,
    var msg_tip: Int = 0,
    val biz: Int = 0
):Serializable
