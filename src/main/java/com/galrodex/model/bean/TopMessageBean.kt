/*
 * The pinned message info, if any, and whether the pinned message is hidden.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class TopMessageBean(
    val top_msg_info: TopMsgInfo? = null,
    val hide_top_msg: Boolean = false
) : Serializable
