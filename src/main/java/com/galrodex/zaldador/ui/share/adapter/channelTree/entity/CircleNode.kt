package com.galrodex.zaldador.ui.share.adapter.channelTree.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrodex.model.bean.ServerConcise

/** A server in the share picker's tree, its channels below it (see ext/ShareExt). */
class CircleNode(
    val server: ServerConcise,
    private val channels: ArrayList<ChannelNode>,
    val isLastServer: Boolean
) : BaseNode() {
    override val childNode: MutableList<BaseNode> get() = ArrayList(channels)
}
