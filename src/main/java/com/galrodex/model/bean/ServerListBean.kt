package com.galrodex.model.bean

import java.io.Serializable

/**
 * The servers the user has joined, each with its channels.
 */
data class ServerListBean(
    val servers: ArrayList<ServerConcise>? = null
) : Serializable
