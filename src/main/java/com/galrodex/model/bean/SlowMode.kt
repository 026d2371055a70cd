/*
 * Slow mode switch codes: 0 for closed, 1 for open.
 */
package com.galrodex.model.bean

enum class SlowMode(val value: Int) {
    SLOW_MODE_CLOSE(0),
    SLOW_MODE_OPEN(1)
}
