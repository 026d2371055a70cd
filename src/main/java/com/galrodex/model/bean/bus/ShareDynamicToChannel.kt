/*
 * Pairs a server id with a ChannelV2 in an immutable, Serializable value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.model.bean.ChannelV2

data class ShareDynamicToChannel(val serverId:String,val channel:ChannelV2):java.io.Serializable
