/*
 * Circle welcome settings where only wel_msg and channels may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleSettingBean(
    val id: String,
    val b_show: Boolean,
    val has_welcome: Boolean,
    val wel_chan: String,
    val wel_chan_name: String,
    val wel_msg:String?,
    val channels: List<WelcomeChannel>?
):Serializable
