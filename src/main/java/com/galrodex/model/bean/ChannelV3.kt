/*
 * Only a channel's id and name, both nullable, with no type.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelV3(
    val id: String? = null,
    val name: String? = null
) : Serializable
