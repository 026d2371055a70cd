package com.galrodex.model.bean

import java.io.Serializable

/**
 * One channel of a server. type is a ChannelType value; the last-message fields are filled
 * locally from the chat for the channel list.
 */
data class ChannelV2(
    val id: String? = null,
    val name: String? = null,
    val type: Int = 0,
    val url: String? = null,
    val url_type: Int? = null,
    val circle_channel_id: String? = null,
    val group_id: String? = null,
    var msg_tip: Int? = null
) : Serializable {
    var lastMessageContent: String? = null
    var lastMsgIsSelf: Boolean = false
    var lastMsgStatus: Int = 0
    var lastMsgUserName: String? = null
    var lastMsgExtra: String? = null
}
