/*
 * On a successful delete, shows a toast, broadcasts the removal on the shared event bus, then
 * closes the detail screen.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrodex.zaldador.R

/**
 * 删除成功回调处理器
 */
class DeleteSuccessHandler(private val activity: DynamicDetailActivity) {
    fun onDeleteSuccess(it: Void) {
        ToastUtils.showShort(R.string.txt_delete_this_dynamic_suc)
        activity.getActivityData()?.let {
            // The event is posted only when both IDs are non-blank, so listeners never get empty
            // IDs; operation code 4 is sent.
            if (!it.server_id.isNullOrBlank() && !it.activity_id.isNullOrBlank()) {
                LiveEventBus
                    .get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                    .post(DynamicOperateBean(it.server_id ?: "", it.activity_id ?: "", 4))
            }
        }
        // The screen closes even when no dynamic data is loaded.
        activity.finish()
    }
}
