/*
 * Wraps a list of Role objects in a Serializable result holder.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CRolesResultBean(var roles: ArrayList<Role>) : Serializable
