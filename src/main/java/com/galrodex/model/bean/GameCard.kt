package com.galrodex.model.bean

import java.io.Serializable

/** A bound game role as its card shows it. */
data class GameCard(
    val server_id: String? = null,
    val role_id: String? = null,
    val role_name: String? = null,
    val area_name: String? = null
) : Serializable
