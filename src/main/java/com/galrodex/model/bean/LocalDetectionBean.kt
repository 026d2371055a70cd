/*
 * Four string ids (cid, zone, sdkUin, roleId), each empty by default.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LocalDetectionBean(
    val cid: String = "",
    val zone: String = "",
    val sdkUin: String = "",
    val roleId: String = ""
) : Serializable
