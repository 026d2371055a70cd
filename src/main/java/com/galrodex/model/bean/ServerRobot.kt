package com.galrodex.model.bean

import java.io.Serializable

data class ServerRobot(
    val user_id: String? = null,
    val avatar: String? = null
) : Serializable
