/*
 * Wraps a single User in a Serializable result holder.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CUserResultBean(var user: User) :Serializable
