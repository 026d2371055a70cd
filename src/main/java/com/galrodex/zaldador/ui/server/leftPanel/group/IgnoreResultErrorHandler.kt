/*
 * Shows errorMsg from any AppException passed in as a short toast; nothing else is done, and the
 * single object keeps no state.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 用于 GroupChatFragment 处理请求错误的代码。
 */
object IgnoreResultErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        showErrorToast(e)
    }

    /**
     * 显示错误提示
     */
    private fun showErrorToast(e: AppException) {
        ToastUtils.showShort(e.errorMsg)
    }
}
