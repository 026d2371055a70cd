/*
 * One blacklist entry; hasBlack, declared in the body, starts true and stays outside equals and
 * copy.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BlacklistV0(
    val uid: String = "",
    val user: User? = null
) : Serializable {
    var hasBlack: Boolean = true
}
