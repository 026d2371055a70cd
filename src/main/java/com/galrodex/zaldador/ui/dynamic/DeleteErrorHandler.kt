/*
 * Passes a failed delete request's AppException to the detail activity's handleErrorOf.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

/**
 * 删除失败回调处理器
 */
class DeleteErrorHandler(private val activity: DynamicDetailActivity) {
    fun onDeleteError(it: AppException) {
        activity.handleErrorOf(it)
    }
}
