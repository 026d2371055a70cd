/*
 * Serializable payload with a biz code and a count and server_id, either of which may be null.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class RedDotBean(
    val biz: Int,
    val count: Int?,
    val server_id: String?,
) : Serializable
