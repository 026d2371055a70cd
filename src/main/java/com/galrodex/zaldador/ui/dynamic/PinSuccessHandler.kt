/*
 * After a successful pin, sets is_top on the loaded dynamic, redraws the content and posts
 * operation code 0 on the shared bus.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 置顶成功回调处理器
 */
class PinSuccessHandler(private val activity: DynamicDetailActivity) {
    fun onPinSuccess(it: Void) {
        activity.getActivityData()?.let { data ->
            data.is_top = true
            activity.redrawContent()
            // The IDs are not checked here, so a null ID is posted as an empty string.
            LiveEventBus
                .get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(data.server_id ?: "", data.activity_id ?: "", 0))
        }
    }
}
