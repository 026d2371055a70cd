package com.galrodex.model.bean

import java.io.Serializable

/**
 * The clock-in robot's answer in a server (GET /circle/v1/robot/clockin): the days in a row the
 * user clocked in, the days in all, and their place among today's members.
 */
class RobotClockin(
    val user_clockin_day: Int = 0,
    val total_clockin_day: Int = 0,
    val rank: Int = 0
) : Serializable
