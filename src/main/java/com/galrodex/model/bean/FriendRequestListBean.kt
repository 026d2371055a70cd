package com.galrodex.model.bean

import java.io.Serializable

/** A page of the friend requests the user received, newest first. */
data class FriendRequestListBean(
    val list: ArrayList<FriendRequest>? = null
) : Serializable
