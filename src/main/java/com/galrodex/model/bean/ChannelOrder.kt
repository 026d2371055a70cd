/*
 * Pairs one category id with the list of its channel ids, in order.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelOrder(
    val category_id: String? = null,
    val channel_ids: List<String>? = null
) : Serializable
