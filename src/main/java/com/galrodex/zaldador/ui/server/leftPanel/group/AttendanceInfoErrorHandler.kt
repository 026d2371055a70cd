/*
 * Shows the errorMsg of a failed attendance request in a short toast; as an object, one instance
 * with no state serves all callers.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 用于在 GroupChatFragment 中处理考勤错误的代码。
 */
object AttendanceInfoErrorHandler : (AppException) -> Unit {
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
