/*
 * Serializable triple of server id, privilege string and highest_order, all nullable.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class PrivilegeChangeBean(
    val server_id: String? = null,
    val privilege: String? = null,
    val highest_order: Int? = null
) : Serializable
