/*
 * Serializable pair of nullable lists: identity groups and server members.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class WhoCanSeeBean(
    val identity_groups: ArrayList<IdentityGroup>? = null,
    val members: ArrayList<ServerMember>? = null
) : Serializable
