/*
 * Holds one permission entry, with a fixed index, name and description plus a mutable status and
 * enable flag.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class AdvancedPermission(
    // Flag ---index
    val index: Int,
    // Name
    val name: String,
    // Description
    val desc: String,
    var status: Int,
) :
    Serializable {
    /**
     * Starts true for every instance; it is a body property, so equals, hashCode and copy ignore
     * it.
     */
    var enable: Boolean = true
}
