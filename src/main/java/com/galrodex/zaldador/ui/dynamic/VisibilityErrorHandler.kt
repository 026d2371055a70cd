/*
 * Failure callback for changing visibility; it shows the exception's errorMsg as a short toast and
 * does not touch page state.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 处理设置可见性失败时的监听器。
 */
object VisibilityErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        // 在设置可见性失败时的回调方法

        // 显示设置可见性失败的错误消息
        ToastUtils.showShort(e.errorMsg)
    }
}
