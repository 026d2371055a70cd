package com.galrodex.model.bean

import java.io.Serializable

/**
 * A quick instruction of a robot that a channel can show; type is a RobotType value.
 */
data class Shortcut(
    val shortcut_id: String = "",
    val name: String = "",
    val type: Int = 0,
    val native_attr: Int = 0,
    val url: String = "",
    val is_top: Boolean = false,
    val robot: ServerRobot? = null
) : Serializable
