/*
 * Serializable carrier of a channel id and its msg_tip value.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Description : 修改频道消息推送传参
 */
data class UpdateChannelNotifyBean(
    var msg_tip: Int,
    val id: String //频道id
):Serializable{
    /**
     * Declared in the body, so it is always empty and left out of equals, hashCode, toString and
     * copy.
     */
    val im_group_id: String = ""
}
