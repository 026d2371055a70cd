/*
 * Toasts the error message of a failed comment page load and shows the adapter's load-service
 * error view, if present.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException
import com.galrodex.zaldador.ext.showError

class CommentPageError(private val owner: QACommentFragment) {
    fun showCommentError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        owner.adapter?.loadService?.showError()
    }
}
