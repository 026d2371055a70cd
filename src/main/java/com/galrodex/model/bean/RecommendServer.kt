/*
 * Server entry whose isJoin and isSelect sit outside the constructor, so equals, hashCode and copy
 * ignore them.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendServer(
    var id: String,
    var name: String,
    var avatar: String,
    var background: String,
    var member_num_des: String,
): Serializable {
    var isJoin: Boolean = false
    /**
     * Every new instance starts selected, while isJoin starts false.
     */
    var isSelect: Boolean = true
}
