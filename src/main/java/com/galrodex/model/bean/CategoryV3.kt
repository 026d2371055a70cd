/*
 * Unlike CategoryV1 and CategoryV2, id defaults to empty and channels to an empty list.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategoryV3(
    val id: String = "",
    val name: String? = null,
    val channels: ArrayList<ChannelV2> = arrayListOf()
) : Serializable
