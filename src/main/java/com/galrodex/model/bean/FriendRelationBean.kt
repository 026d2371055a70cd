/*
 * Three flags about the relation with another user, each false when missing.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FriendRelationBean(
    val is_friend: Boolean = false,
    val is_await_friend_apply_confirm: Boolean = false,
    val is_online: Boolean = false
) : Serializable
