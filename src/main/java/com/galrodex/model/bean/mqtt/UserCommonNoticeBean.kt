/*
 * Notice payload holding a command code, trans id and data string, defaulting to zero or empty.
 */
package com.galrodex.model.bean.mqtt

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserCommonNoticeBean(
    // 指令
    var command: Int = 0,
    @SerializedName("trans_id")
    var transId: String = "",
    // 数据内容
    var data: String = ""
) : Serializable
