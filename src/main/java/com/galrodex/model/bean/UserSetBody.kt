/*
 * Serializable wrapper around one nullable map of setting names to values of any type.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserSetBody(
    val settings: Map<String, Any?>? = null
) : Serializable
