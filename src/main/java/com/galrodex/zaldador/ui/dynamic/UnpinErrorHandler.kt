/*
 * Handles a failed unpin by restoring the more dialog's pin flag to true and toasting the error
 * message.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 取消置顶失败回调处理器
 */
class UnpinErrorHandler(private val activity: DynamicDetailActivity) {
    fun onUnpinError(it: AppException) {
        activity.moreDialog?.isTopDynamic = true
        ToastUtils.showShort(it.errorMsg)
        // On error code 403 the dynamic detail is reloaded by its ID, as in PinErrorHandler.
        if (it.errCode == 403) {
            activity.mViewModel.loadActivityDetail(activity.dynamicId)
        }
    }
}
