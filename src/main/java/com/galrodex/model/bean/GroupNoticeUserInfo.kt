/*
 * User attached to a GroupNotice; official_flag defaults to 0 if omitted.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GroupNoticeUserInfo(
    val user_id: String,
    val nick_name: String,
    val avatar: String,
    val official_flag: Int = 0
) : Serializable
