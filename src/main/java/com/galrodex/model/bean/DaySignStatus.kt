package com.galrodex.model.bean

/**
 * The state of one day of the daily sign-in: not signed yet, signed, or missed.
 */
enum class DaySignStatus(val status: Int) {
    SIGN_IN_NOT(0),
    SIGN_IN_DONE(1),
    SIGN_IN_EXPIRE(2)
}
