package com.galrodex.model.bean

import java.io.Serializable

data class FriendRelationBean(
    val is_friend: Boolean = false
) : Serializable
