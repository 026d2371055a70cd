/*
 * Forwards a loaded reply page to the fragment's onReplyPageLoaded.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicCommentPageBean

class ReplyPageSuccess(private val owner: QACommentFragment) {
    fun showReplyPage(it: DynamicCommentPageBean) {
        owner.onReplyPageLoaded(it)
    }
}
