/*
 * A pinned message's id, its extra payload and the name of whoever pinned it.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class TopMsgInfo(
    val msg_id: String = "",
    val msg_extra: String? = null,
    val operate_name: String? = null
) : Serializable
