/*
 * A user's id, nickname and avatar, plus a mutable frame icon left out of equality.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LikeUser(
    val id: String = "",
    val nickname: String = "",
    val avatar: String? = null
) : Serializable {
    var avatar_frame_icon: String = ""
}
