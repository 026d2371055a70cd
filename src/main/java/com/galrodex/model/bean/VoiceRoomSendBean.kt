/*
 * Payload for one voice room message: the room id, a numeric type and the content.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class VoiceRoomSendBean(
    var voice_room_id: String,
    var msg_type: Int,
    var msg_content: MsgContent
) : Serializable
