/*
 * One user search hit; mark is mutable and left out of data-class equality.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class MemberSearch(
    val uid: String = "",
    val nickname: String? = null,
    val avatar: String = ""
) : Serializable {
    var mark: Int = 0
}
