package com.galrodex.model.bean

import java.io.Serializable

class ViewableChannelList(
    // channel: the channels the identity group can see
    val channels: ArrayList<ChannelV5>? = null
) : Serializable
