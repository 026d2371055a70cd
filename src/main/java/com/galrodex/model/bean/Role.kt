/*
 * Immutable, serializable record of two Int keys, a name and a Long privilege value.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Role(
    val rid: Int,
    val key: Int,
    val name: String,
    val privilege: Long
) : Serializable{

}
