/*
 * Shows the errorMsg of a failed unpin request as a short toast; this handler does not touch the
 * fragment's topMessage or any read flag.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 用于 GroupChatFragment 处理取消置顶消息错误的代码。
 */
object UnpinTopMessageErrorHandler : (AppException) -> Unit {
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
