package com.galrodex.model.bean

import java.io.Serializable

/** How many friend requests wait for an answer. */
data class FriendRequestSummaryBean(
    val count: Int? = null
) : Serializable
