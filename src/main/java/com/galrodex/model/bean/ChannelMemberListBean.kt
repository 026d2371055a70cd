/*
 * A nullable list of ChannelMember entries together with a nullable next_cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelMemberListBean(
    val members: ArrayList<ChannelMember>? = null,
    val next_cursor: String? = null
) : Serializable
