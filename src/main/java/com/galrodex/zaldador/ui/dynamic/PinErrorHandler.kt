/*
 * Handles a failed pin by resetting the more dialog's pin flag to false and toasting the error
 * message.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 置顶失败回调处理器
 */
class PinErrorHandler(private val activity: DynamicDetailActivity) {
    fun onPinError(it: AppException) {
        activity.moreDialog?.isTopDynamic = false
        ToastUtils.showShort(it.errorMsg)
        // On error code 403, the dynamic detail is reloaded by its ID.
        if (it.errCode == 403) {
            activity.mViewModel.loadActivityDetail(activity.dynamicId)
        }
    }
}
