package com.galrodex.zaldador.push

import java.io.Serializable

/**
 * What an offline push carries into the app. action 1 opens a chat, 3 the message tab and 4 a
 * scheme URL.
 */
data class OfflineMessageBean(
    val action: Int = 0,
    val chatType: Int? = null,
    val sender: String? = null,
    val nickname: String? = null,
    val schemeUrl: String? = null,
    val notification_id: String? = null
) : Serializable
