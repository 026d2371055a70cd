/*
 * A channel's name, nullable, with a type that defaults to 0.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelV5(
    val name: String? = null,
    val type: Int = 0
) : Serializable
