package com.galrodex.model.bean

import java.io.Serializable

data class CircleForMoreV3(
    val id: String? = null
) : Serializable {
    /** The user's nickname in this server. */
    var sname: String? = null
}
