/*
 * Serializable record pairing non-null cid and gid strings with an integer chat_status.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class GroupHasTalkingBean(
    val cid: String,
    val gid: String,
    val chat_status:Int
):Serializable
