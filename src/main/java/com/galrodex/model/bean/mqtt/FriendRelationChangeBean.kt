/*
 * Serializable record of uid, nickname, avatar, an integer status and created_at, all non-null.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class FriendRelationChangeBean(
    val uid:String,
    val nickname:String,
    val avatar:String,
    val status:Int,
    val created_at:String
):Serializable
