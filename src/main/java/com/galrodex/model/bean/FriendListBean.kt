package com.galrodex.model.bean

import java.io.Serializable

/** The user's friends, with how many there are and how many are online. */
data class FriendListBean(
    val count: Int = 0,
    val online_count: Int = 0,
    val users: ArrayList<User>? = null
) : Serializable
