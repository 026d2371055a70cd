/*
 * The server's own robots next to the store's robots, both nullable lists.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RobotStoreBean(
    val server_robot: ArrayList<ServerRobot>? = null,
    val robot_market: ArrayList<RobotMarket>? = null
) : Serializable
