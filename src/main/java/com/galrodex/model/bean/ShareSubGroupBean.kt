/*
 * A sub group's name, avatar, member count and IM group id, used for sharing.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShareSubGroupBean(
    val name: String? = null,
    val avatar: String? = null,
    val member_count: Int? = null,
    val im_group_id: String? = null
) : Serializable {
    /**
     * Set after construction, so equals, hashCode and copy leave both fields out.
     */
    var subGroupInviteLink: String? = null
    var server_name: String? = null
}
