/*
 * Once channel data arrives, opens the full channel list dialog with the post's current channel
 * passed in, and routes the dialog's selection to CircleChannelPickHandler so a different pick
 * updates the post.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.model.bean.CircleChannelBase

class CircleChannelBaseHandler(
    private val fragment: DynamicVideoContentFragment
) : (CircleChannelBase) -> Unit {

    override operator fun invoke(data: CircleChannelBase) {
        val circleChannelId = fragment.dynamic?.circle_channel?.circle_channel_id ?: ""
        // No dialog is shown when channel_list is null.
        data.channel_list?.let { channelList ->
            AllCircleChannelDialogFragment(channelList, circleChannelId, true).apply {
                onChannelSelected = CircleChannelPickHandler(fragment)
                show(
                    fragment.childFragmentManager,
                    "allCircleChannel"
                )
            }
        }
    }
}
