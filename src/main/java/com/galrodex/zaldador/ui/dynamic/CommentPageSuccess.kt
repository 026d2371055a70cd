/*
 * Forwards a loaded comment page to the fragment's onCommentPageLoaded.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicCommentPageBean

class CommentPageSuccess(private val owner: QACommentFragment) {
    fun showCommentPage(it: DynamicCommentPageBean) {
        owner.onCommentPageLoaded(it)
    }
}
