/*
 * A server's notify setting, the only mutable field, alongside its channel categories.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerMsgNotifyBean(
    var msg_notify: Int = 0,
    val categories: ArrayList<CategoryV3>? = null
) : Serializable
