/*
 * Turns a failed share-invite-link request into a short toast of its errorMsg; the object holds no
 * state, so one instance is shared.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 用于在 GroupChatFragment 中处理邀请链接分享错误的代码。
 */
object ShareInviteLinkErrorHandler : (AppException) -> Unit {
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
