/*
 * Holds two nullable lists, one of PlatformInfo and one of RoleInfo.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BasePlatformInfo(
    val platform_list: ArrayList<PlatformInfo>? = null,
    val role_list: ArrayList<RoleInfo>? = null
) : Serializable
