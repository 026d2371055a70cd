package com.galrodex.zaldador.ui.circle

import com.galrodex.model.bean.CircleChannelBase

class ChannelListObserver internal constructor(private val fragment: PublishDynamicFragment) : (CircleChannelBase) -> Unit {
    override fun invoke(result: CircleChannelBase) {
        val channelList = result.channel_list
        if (channelList != null) {
            fragment.setCircleChannelsOf(channelList)
            // An existing dynamic's channel overrides the selection before the name lookup.
            fragment.dynamicDetail?.circle_channel?.circle_channel_id?.let {
               fragment.setCircleChannelIdOf(it)
            }
            val currentChannel = fragment.circleChannels.find {
                it.circle_channel_id == fragment.selectedChannelId
            } ?: return
            fragment.channelNameViewOf?.text = currentChannel.name
        }
    }

}
