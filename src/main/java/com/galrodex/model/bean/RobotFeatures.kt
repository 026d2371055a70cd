package com.galrodex.model.bean

import java.io.Serializable

data class RobotFeatures(
    val id: String = "",
    // channel: the feature's name, as the shortcut editor lists it
    val name: String? = null
) : Serializable {
    var is_added: Boolean = false
}
