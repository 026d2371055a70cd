/*
 * A nullable list of ChannelMember entries, carrying no cursor field.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleMemberList(
    val members: ArrayList<ChannelMember>? = null
) : Serializable
