package com.galrodex.model.bean

import java.io.Serializable

data class RobotFeatures(
    val id: String? = null
) : Serializable {
    var is_added: Boolean = false
}
