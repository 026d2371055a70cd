package com.tencent.qcloud.tuikit.tuichat.bean.message.dod

import java.io.Serializable

/**
 * The payload of a dynamic shared into a chat, sent as the data of a custom message.
 */
class CustomShareActivity : Serializable {
    var activity_id: String? = null
    var server_id: String? = null
    var circle_channel_id: String? = null
    var title: String? = null
    var image: String? = null
    var avatar: String? = null
    var author: String? = null
    var uid: String? = null
    var commentCount: String? = null
    var media_type: Int? = null
    var topic_ids: ArrayList<String>? = null
    var user_server_name: String? = null
}
