/*
 * Holds one circle channel's settings as a Serializable data object; most fields are fixed, while
 * name and the release, show and recommend values can be changed.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * isLocalAllChannel is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class CircleChannel(
    val circle_channel_id: String,
    var name: String,
    val overview: String? = null,
    val order_val: Int,
    var release_mode: Int,
    var show_mode: Int,
    var today_recommend: Int,
    val is_default: Int,
    val is_release: Int,
    val activity_display: Int?,
    val publish_type: Int?,
    val order_type: Int?,
    // 圈子频道类型
    val circle_channel_type: Int?
) : Serializable {
    // 是否为本地生成的全部频道
    var isLocalAllChannel = false

}
