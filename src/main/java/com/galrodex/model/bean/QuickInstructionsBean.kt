package com.galrodex.model.bean

import java.io.Serializable

data class QuickInstructionsBean(
    val curr_shortcuts: ArrayList<Shortcut>? = null,
    // channel: the server's robots with their features, when the features are asked for
    val server_robots: ArrayList<ServerRobot>? = null
) : Serializable
