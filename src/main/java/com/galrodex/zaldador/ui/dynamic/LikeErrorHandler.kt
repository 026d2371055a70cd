/*
 * Forwards a failed like request's AppException to the detail activity's handleErrorOf.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

/**
 * 点赞失败回调处理器
 */
class LikeErrorHandler(private val activity: DynamicDetailActivity) {
    fun onLikeError(it: AppException) {
        activity.handleErrorOf(it)
    }
}
