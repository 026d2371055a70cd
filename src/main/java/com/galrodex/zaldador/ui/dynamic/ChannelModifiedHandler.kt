/*
 * Success callback for moving the post to another channel: it shows a toast, broadcasts the
 * dynamic's id on the event bus, and reloads the detail so the page can show the new channel.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 处理修改频道的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class ChannelModifiedHandler(private val activity: DynamicDetailActivity) :
    (Void?) -> Unit {
    override fun invoke(v: Void?) {
        // 在频道修改成功后的回调方法

        // 显示修改成功的消息
        ToastUtils.showShort(activity.getString(R.string.modify_success))
        // Observers of this String key learn only which dynamic changed, because the payload is
        // just dynamicId.
        LiveEventBus.get<String>("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL").post(activity.dynamicId)
        activity.viewModel.loadActivityDetail(activity.dynamicId)
    }
}
