/*
 * Carries only the nullable id of a server.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerResult(
    val server_id: String? = null
) : Serializable
