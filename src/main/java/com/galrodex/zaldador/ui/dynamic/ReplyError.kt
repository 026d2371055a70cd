/*
 * Hides loading after a failed reply, then closes the reply dialog, except for a 501 error of type
 * ACTIVITY_COMMENT_ERROR, which keeps the dialog open and toasts its message.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException
import com.galrodex.zaldador.ext.dismissLoading

class ReplyError(private val owner: QACommentFragment) {
    fun onReplyError(it: AppException) {
        owner.dismissLoading()
        if (it.errCode == 501) {
            // 特殊处理回调这里
            if (it.errorType == "ACTIVITY_COMMENT_ERROR") {
                ToastUtils.showShort(it.message)
            } else {
                owner.onDialogDismissed()
            }
        } else {
            owner.onDialogDismissed()
            ToastUtils.showShort(it.errorMsg)
        }
    }
}
