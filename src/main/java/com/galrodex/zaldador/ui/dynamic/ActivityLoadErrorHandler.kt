/*
 * Failure callback for loading the activity detail; it stops the refresh indicator first, so a
 * failed load never leaves the spinner running.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout
import com.galrodex.mvvm.network.AppException

/**
 * 处理加载活动数据失败或错误的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class ActivityLoadErrorHandler(private val activity: DynamicDetailActivity) :
    (AppException) -> Unit {
    override fun invoke(e: AppException) {
        // 当活动数据加载失败或发生错误时调用的方法

        activity.findViewById<VerticalSwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        // The page decides how to show the error, which CommentErrorHandler also relies on.
        activity.handleErrorOf(e)
    }
}
