/*
 * Presents one Channel as a header section of type 2 with no child channels.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.Channel

class ChannelWrapper(private val channel: Channel) : ICircleSection {
    override fun isHeader() = true

    override fun getType() = 2

    override fun getObject() = channel

    override fun getChild() = emptyList<Channel>()

}
