package com.galrodex.model.bean

import java.io.Serializable

data class ServerRobot(
    val user_id: String? = null,
    val avatar: String? = null,
    // channel: the features a channel can add as shortcuts
    val features: ArrayList<RobotFeatures>? = null
) : Serializable
