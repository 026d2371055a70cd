package com.galrodex.model.bean

import java.io.Serializable

data class CircleForMoreV3(
    val id: String? = null
) : Serializable
