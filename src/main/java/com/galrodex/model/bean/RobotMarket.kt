package com.galrodex.model.bean

import java.io.Serializable

data class RobotMarket(
    val user_id: String? = null,
    val status: Int = 0
) : Serializable
