package com.galrodex.model.bean

/**
 * How a robot shortcut runs: a native page, a web page or a mini program.
 */
enum class RobotType(val type: Int) {
    NATIVE(1),
    H5(2),
    MINI_PRROGRAM(3)
}
