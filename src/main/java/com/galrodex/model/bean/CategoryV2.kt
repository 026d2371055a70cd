/*
 * A category with every field nullable: id, name and its ChannelV2 list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategoryV2(
    val id: String? = null,
    val name: String? = null,
    val channels: ArrayList<ChannelV2>? = null
) : Serializable
