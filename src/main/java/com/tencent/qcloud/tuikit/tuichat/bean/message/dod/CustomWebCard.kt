package com.tencent.qcloud.tuikit.tuichat.bean.message.dod

import java.io.Serializable

/**
 * The payload of a web card shared into a chat; h5Type is set from the link before sending.
 */
class CustomWebCard : Serializable {
    var link: String? = null
    var h5Type: Int = 0
}
