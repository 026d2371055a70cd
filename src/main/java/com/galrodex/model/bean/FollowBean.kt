package com.galrodex.model.bean

import java.io.Serializable

/** A page of the users the user follows (GET /user/v1/follows); a null next_cursor ends the paging. */
class FollowBean(
    val follows: ArrayList<Follow>? = null,
    val next_cursor: String? = null
) : Serializable

/** One row of the follows list: the followed user. */
data class Follow(val user: UserInfoV1) : Serializable
