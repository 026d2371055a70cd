package com.galrodex.model.bean

import java.io.Serializable

/** A robot in the server's robot store; status 1 means it is already in the server. */
data class RobotMarket(
    val user_id: String? = null,
    val status: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val description: String? = null
) : Serializable
