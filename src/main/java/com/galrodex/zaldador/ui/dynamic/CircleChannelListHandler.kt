/*
 * Turns a loaded channel list into an AllCircleChannelDialogFragment that preselects the post's
 * current channel, and wires the user's choice to ChannelSelectedHandler, which then requests the
 * move.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.model.bean.CircleChannelBase

/**
 * 处理频道列表的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class CircleChannelListHandler(private val activity: DynamicDetailActivity) :
    (CircleChannelBase) -> Unit {
    override fun invoke(data: CircleChannelBase) {
        // 当频道列表数据加载完成时的回调方法

        // 获取当前动态数据的频道ID
        val channelId = activity.activityData?.circle_channel?.circle_channel_id ?: ""
        val list = data.channel_list
        // A null channel_list shows no dialog at all, while an empty list still opens one.
        if (list != null) {
            val dialog = AllCircleChannelDialogFragment(
                list,
                channelId,
                true
            )
            // The callback is set before show, so any choice made in the dialog reaches
            // ChannelSelectedHandler.
            dialog.onChannelSelected = ChannelSelectedHandler(activity)
            dialog.show(activity.supportFragmentManager, "allCircleChannel")
        }
    }
}
