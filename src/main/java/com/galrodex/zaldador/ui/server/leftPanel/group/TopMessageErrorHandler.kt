/*
 * Shows the errorMsg of a failed pinned-message request as a short toast and changes no view, so
 * the banner stays as it was.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 用于 GroupChatFragment 处理置顶消息错误的代码。
 */
object TopMessageErrorHandler : (AppException) -> Unit {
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
