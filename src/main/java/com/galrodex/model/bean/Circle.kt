package com.galrodex.model.bean

import java.io.Serializable

/**
 * The circle (server) a join returns, with its channels.
 */
data class Circle(
    val id: String? = null,
    val name: String? = null,
    val channels: List<Channel>? = null
) : Serializable
