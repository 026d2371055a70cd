/*
 * After a successful unpin, clears is_top on the loaded dynamic, redraws the content and posts
 * operation code 1 on the shared bus.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 取消置顶成功回调处理器
 */
class UnpinSuccessHandler(private val activity: DynamicDetailActivity) {
    fun onUnpinSuccess(it: Void) {
        activity.getActivityData()?.let { data ->
            data.is_top = false
            activity.redrawContent()
            // Null IDs are sent as empty strings, and nothing is posted when no data is loaded.
            LiveEventBus
                .get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(data.server_id ?: "", data.activity_id ?: "", 1))
        }
    }
}
