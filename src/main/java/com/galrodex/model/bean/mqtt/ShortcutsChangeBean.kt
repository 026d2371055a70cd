package com.galrodex.model.bean.mqtt

import java.io.Serializable

/**
 * Posted when a channel's shortcuts change; type 1 is an add and 2 a delete.
 */
data class ShortcutsChangeBean(
    val channel_id: String? = null,
    val server_id: String? = null,
    val type: Int = 0
) : Serializable
