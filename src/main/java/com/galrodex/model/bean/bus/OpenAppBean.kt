/*
 * Serializable holder of a nullable, mutable list of package names.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenAppBean(
    val packageNames: MutableList<String>? = null
) : Serializable
