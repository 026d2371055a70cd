package com.galrodex.model.bean

import java.io.Serializable

/**
 * One game role of the user: its name, and the platform, world and zone (area) it plays in.
 */
data class RoleInfo(
    val role_id: String = "",
    val role_name: String = "",
    val area_name: String? = null,
    val zone_name: String? = null,
    val zone: String? = null,
    val world_id: String? = null,
    val platform: Int? = null,
    val area_id: String? = null
) : Serializable
