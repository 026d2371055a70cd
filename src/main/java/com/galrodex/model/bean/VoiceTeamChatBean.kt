/*
 * Serializable voice team chat message with sender details, type, content, sequence number and
 * creation time.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * The sender fields and content are nullable, so readers must handle a message that lacks them.
 */
data class VoiceTeamChatBean(
    var sender: String?,
    var sender_avatar: String?,
    var sender_name: String?,
    var msg_type: Int,
    var msg_content: MsgContent?,
    var msg_seq: Long,
    var create_time: Long
) : Serializable
