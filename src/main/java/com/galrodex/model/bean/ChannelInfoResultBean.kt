/*
 * Wraps one mutable channel value in a Serializable result object.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelInfoResultBean(
    var channel: Channel
) : Serializable
