/*
 * One friend request: its id, the sender's uid, name, avatar and creation time.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FriendRequest(
    val id: String = "",
    val uid: String = "",
    val nickname: String? = null,
    val avatar: String? = null,
    val created_at: Long = 0L
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var status: Int = 0
}
