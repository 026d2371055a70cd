/*
 * Success callback for changing visibility: it shows a toast, broadcasts the dynamic id with the
 * new value on the event bus, copies the pending visibilityValue into activityData, and then
 * clears it.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 处理设置可见性的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class VisibilitySetHandler(private val activity: DynamicDetailActivity) :
    (Void) -> Unit {
    override fun invoke(v: Void) {
        // 在设置可见性成功后的回调方法

        ToastUtils.showShort(R.string.set_success)
        // When visibilityValue is null, no event is posted, but activityData.visible is still set
        // to that null below.
        activity.visibilityValue?.let {
            LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY")
                .post(DynamicVisibilityBean(activity.dynamicId, it.toInt()))
        }
        // 更新动态的可见性
        val activityData = activity.activityData
        activityData?.visible = activity.visibilityValue
        // It is cleared only after both uses above, so the broadcast and the stored field get the
        // same value.
        activity.visibilityValue = null

    }
}
