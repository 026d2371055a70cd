package com.galrodex.zaldador.ui.share.adapter.channelTree.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrodex.model.bean.ChannelV3

/** A channel of a server in the share picker's tree; the flags mark the first and last of its server. */
class ChannelNode(
    val channel: ChannelV3,
    val isFirstChild: Boolean,
    val isLastChild: Boolean
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
