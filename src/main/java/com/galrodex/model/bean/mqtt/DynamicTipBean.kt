/*
 * Serializable tip about a dynamic post: the poster's identity, content, creation time, pinned
 * flag, picture count and activity id.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class DynamicTipBean  (
    val cid: String,
    val uid: String,
    val avatar: String,
    val nickname: String,
    val content: String,
    val created_at: Long,
    val is_top: Boolean,
    val picture_num: Int,
    val activity_id: String
): Serializable
