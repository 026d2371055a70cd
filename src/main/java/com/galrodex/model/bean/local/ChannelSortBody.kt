/*
 * Serializable body holding a nullable list of ChannelOrder entries.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.ChannelOrder
import java.io.Serializable

data class ChannelSortBody(
    val channels: List<ChannelOrder>? = null
) : Serializable
