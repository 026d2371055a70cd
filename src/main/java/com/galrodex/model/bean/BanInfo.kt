/*
 * One entry with uid, nickname, avatar, opt_nickname and left_time, which defaults to 0.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BanInfo(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String = "",
    val opt_nickname: String? = null,
    val left_time: Long = 0L
) : Serializable
