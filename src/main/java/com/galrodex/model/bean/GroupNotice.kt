/*
 * Channel announcement record; every field except biz and channel_id may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GroupNotice(
    val biz: Int,
    val channel_id: String,
    val announcement: String?,
    val edit_time: Long?,
    val editable: Boolean?,
    val user_info: GroupNoticeUserInfo?,
) : Serializable
