/*
 * Holds serverId and serverName strings, either of which may be null on its own.
 */
package com.galrodex.model.bean.h5

import java.io.Serializable

data class BindGameParams(
    val serverId: String?,
    val serverName: String?,
) : Serializable
