/*
 * After a reply posts, hides loading, closes the reply dialog, shows a success toast, then passes
 * the new comment to notifyReplyAdded.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.model.bean.DynamicComment

class ReplySuccess(private val owner: QACommentFragment) {
    fun onReplySuccess(it: DynamicComment) {
        owner.dismissLoading()
        owner.onDialogDismissed()
        ToastUtils.showShort(owner.getString(R.string.txt_reply_success))
        owner.notifyReplyAdded(it)
    }
}
