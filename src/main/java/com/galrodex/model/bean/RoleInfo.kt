package com.galrodex.model.bean

import java.io.Serializable

data class RoleInfo(
    val role_id: String? = null,
    val role_name: String = "",
    val area_name: String? = null,
    val zone_name: String? = null,
    val zone: Boolean = false
) : Serializable
