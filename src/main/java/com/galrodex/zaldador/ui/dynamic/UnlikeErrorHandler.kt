/*
 * Forwards a failed unlike request's AppException to the detail activity's handleErrorOf.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

/**
 * 取消点赞失败回调处理器
 */
class UnlikeErrorHandler(private val activity: DynamicDetailActivity) {
    fun onUnlikeError(it: AppException) {
        activity.handleErrorOf(it)
    }
}
