/*
 * A server's identity groups together with self_highest_order, both nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerIdentityGroup(
    val identity_groups: ArrayList<IdentityGroup>? = null,
    val self_highest_order: Int? = null
) : Serializable
