package com.galrodex.model.bean

/**
 * The native function a robot shortcut opens.
 */
enum class RobotFunctionType(val type: Int) {
    CLOCKIN(1),
    ROBOT_MANAGER(2)
}
