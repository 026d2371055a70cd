/*
 * A game role's name, avatar, level, and total_rmb as a nullable Number.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameRole(
    val name: String? = null,
    val avatar: String? = null,
    val level: String? = null,
    val total_rmb: Number? = null
) : Serializable
