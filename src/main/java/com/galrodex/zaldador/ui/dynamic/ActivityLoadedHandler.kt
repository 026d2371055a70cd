/*
 * Success callback for loading the activity detail: it stops the refresh spinner, passes the
 * loaded ActivityV1 to the page, and calls onDataChanged only when the page reports a first load.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout
import com.galrodex.model.bean.ActivityV1

/**
 * 处理活动数据加载完成的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class ActivityLoadedHandler(private val activity: DynamicDetailActivity) :
    (ActivityV1) -> Unit {
    override fun invoke(v: ActivityV1) {
        // 当活动数据加载完成时调用的方法

        activity.findViewById<VerticalSwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        activity.onActivityLoaded(v)
        // This check comes after onActivityLoaded(v), so any page state that call changes is
        // already in place when isFirstLoadOf is asked.
        if (activity.isFirstLoadOf()) {
            activity.onDataChanged()
        }
    }
}
