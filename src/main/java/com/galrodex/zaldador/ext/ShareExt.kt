/*
 * Turns a server list into a two-level tree for the share picker. Each server becomes a CircleNode
 * holding ChannelNode children. First and last flags are set from list positions.
 */
package com.galrodex.zaldador.ext

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.ChannelNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.CircleNode
import com.galrodex.model.bean.ServerListBean

/**
 * A null bean or null servers list returns an empty list. A server with null channels gets an
 * empty child list.
 */
fun ServerListBean?.toCircleNodes(): ArrayList<BaseNode> {
    val servers = arrayListOf<BaseNode>()
    this?.run {
        this.servers?.forEachIndexed { serverIndex, serverConcise ->
            val children = arrayListOf<ChannelNode>()
            // A server with a single channel gets a node that is both first and last child.
            serverConcise.channels?.forEachIndexed { channelIndex, channelV3 ->
                children.add(
                    ChannelNode(
                        channelV3,
                        isFirstChild = channelIndex == 0,
                        isLastChild = channelIndex == serverConcise.channels?.size?.minus(1)
                    )
                )
            }
            // isLastServer is true only for the final server in the list.
            servers.add(
                CircleNode(
                    serverConcise,
                    children,
                    isLastServer = serverIndex == this.servers?.size?.minus(1)
                ),
            )
        }
    }
    return servers
}
