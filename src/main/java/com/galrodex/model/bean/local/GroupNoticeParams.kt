/*
 * Serializable bundle of a circle id, channel id and biz code.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class GroupNoticeParams(
    val circleId: String,
    val channelId: String,
    val biz: Int,
) : Serializable
