/*
 * Wraps a mutable, nullable list of CircleChannel entries, which may be replaced.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CircleChannelBase(
    var channel_list: ArrayList<CircleChannel>? = null
) : Serializable
