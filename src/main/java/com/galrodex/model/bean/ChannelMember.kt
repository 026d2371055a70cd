/*
 * One member's uid, uname, nickname and avatar, each nullable; member lists hold these.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelMember(
    val uid: String? = null,
    val uname: String? = null,
    val nickname: String? = null,
    val avatar: String? = null
) : Serializable
