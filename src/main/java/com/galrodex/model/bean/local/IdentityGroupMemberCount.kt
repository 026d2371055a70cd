/*
 * Serializable record pairing a group id and type with a member count.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class IdentityGroupMemberCount(
    val groupId: String,
    val type: Int,
    val count: Int
) : Serializable
