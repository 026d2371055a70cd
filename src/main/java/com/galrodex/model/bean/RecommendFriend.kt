package com.galrodex.model.bean

import java.io.Serializable

/**
 * A player of the same game the discover page recommends; relation_type 1 marks a known one.
 */
data class RecommendFriend(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val game_avatar: String? = null,
    val thy_role_name: String? = null,
    val game_server_name: String? = null,
    val relation_type: Int = 0
) : Serializable
