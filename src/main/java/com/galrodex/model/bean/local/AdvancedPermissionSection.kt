/*
 * Serializable section made of a nullable name and a nullable list of AdvancedPermission entries.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class AdvancedPermissionSection(
    val sectionName: String? = null,
    val permissionList: List<AdvancedPermission>? = null
) : Serializable
