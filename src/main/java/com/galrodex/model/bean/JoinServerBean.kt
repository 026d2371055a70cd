/*
 * Join-server result whose three fields are all nullable, so readers must handle absent values.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class JoinServerBean(
    val bind_game_status: Int?,
    val server_id: String?,
    val game_name: String?
): Serializable
