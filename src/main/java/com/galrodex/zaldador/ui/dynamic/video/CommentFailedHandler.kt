/*
 * Handles a failed comment post, and loading is always dismissed first. A 501 carrying
 * ACTIVITY_COMMENT_ERROR only shows its message and leaves the dialog open. Every other error
 * closes the dialog and goes to handleError.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException
import com.galrodex.zaldador.ext.dismissLoading

class CommentFailedHandler(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.dismissLoading()
        if (error.code == 501) {
            if (error.errorKey == "ACTIVITY_COMMENT_ERROR") {
                ToastUtils.showShort(error.message)
            } else {
                fragment.dismissCommentDialog()
                fragment.handleError(error)
            }
        } else {
            fragment.dismissCommentDialog()
            fragment.handleError(error)
        }
    }
}
