/*
 * Receives the channel picked in the channel dialog and asks the view model to move the post
 * there, unless the post already belongs to that channel.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.CircleChannel

/**
 * 处理选择频道的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class ChannelSelectedHandler(private val activity: DynamicDetailActivity) :
    (CircleChannel) -> Unit {
    override fun invoke(data: CircleChannel) {
        // 当选择频道时的回调方法

        // 获取当前动态数据的频道ID
        val channelId = activity.activityData?.circle_channel?.circle_channel_id ?: ""
        // When there is no loaded data or no channel, the current id falls back to an empty
        // string, so any selection with a non-empty id triggers a move.
        if (channelId != data.circle_channel_id) {
            activity.viewModel.changeChannelBelongs(
                activity.activityData?.activity_id ?: "",
                channelId,
                data.circle_channel_id
            )
        }
    }

}
