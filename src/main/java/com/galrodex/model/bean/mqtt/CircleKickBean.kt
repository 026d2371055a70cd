/*
 * Serializable record of three non-null strings; equals, hashCode and copy cover all three.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CircleKickBean(
    val cid:String,
    val cname:String,
    val uname:String
):Serializable
