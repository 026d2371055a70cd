/*
 * Serializable user record. is_online is declared in the body, so equals, hashCode and copy ignore
 * it.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class User(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val signature: String? = null
) : Serializable {
    var is_online: Boolean = false
}
