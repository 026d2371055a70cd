/*
 * Handles a circle channel picked in the dialog by asking the view model to move the fragment's
 * post from its current channel to the picked one.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.CircleChannel

class CircleChannelPickHandler(
    private val fragment: DynamicVideoContentFragment
) : (CircleChannel) -> Unit {

    override operator fun invoke(data: CircleChannel) {
        val circleChannelId = fragment.dynamic?.circle_channel?.circle_channel_id ?: ""
        // Picking the channel the post already has sends no update.
        if (circleChannelId != data.circle_channel_id) {
            fragment.dynamicViewModel.changeChannelBelongs(
                fragment.dynamic?.activity_id ?: "",
                circleChannelId,
                data.circle_channel_id
            )
        }
    }
}
