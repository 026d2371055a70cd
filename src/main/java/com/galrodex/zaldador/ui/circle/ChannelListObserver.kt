/*
 * Handles a loaded channel list by storing it on the fragment, taking the channel id of a dynamic
 * being edited when there is one, and showing the name of the selected channel.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.model.bean.CircleChannelBase

class ChannelListObserver internal constructor(private val fragment: PublishDynamicFragment) : (CircleChannelBase) -> Unit {
    override fun invoke(result: CircleChannelBase) {
        val channelList = result.channel_list
        if (channelList != null) {
            fragment.circleChannels = channelList
            fragment.dynamicDetail?.circle_channel?.circle_channel_id?.let {
                fragment.circleChannelId = it
            }
            // When no channel matches the selected id, it returns and leaves the name view
            // unchanged.
            val currentChannel = fragment.circleChannels.find {
                it.circle_channel_id == fragment.getSelectedChannelId()
            } ?: return
            fragment.channelNameView?.text = currentChannel.name
        }
    }

}
