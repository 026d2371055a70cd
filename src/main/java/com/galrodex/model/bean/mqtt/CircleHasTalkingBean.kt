/*
 * Serializable payload with a server id, chat status and expire time.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CircleHasTalkingBean(
    val server_id: String,
    val chat_status: Int,
    val expire_time: Long,
) : Serializable
