/*
 * Stateless object that only toasts the error message of a failed reply page load.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ReplyPageError {
    fun showReplyPageError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
