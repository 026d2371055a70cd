/*
 * Serializable holder for a nullable list of identity groups.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class AddIdentityGroupsBean(val identity_groups: ArrayList<IdentityGroup>?): Serializable
