/*
 * Unlike CategoryV2, name defaults to empty; id and channels stay nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategoryV1(
    val id: String? = null,
    val name: String = "",
    val channels: ArrayList<ChannelV2>? = null
) : Serializable
