/*
 * Handles a comment added elsewhere: it flags the change, raises the comment count (a null count
 * counts as 0) and refreshes the display.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.DynamicComment

class CommentAddedHandler(
    private val fragment: DynamicVideoContentFragment
) : (DynamicComment) -> Unit {
    override fun invoke(result: DynamicComment) {
        fragment.isLikeChanged = true
        fragment.dynamic?.let {
            val count = it.comment_count ?: 0L
            it.comment_count = count + 1
        }
        fragment.refreshComment(fragment.dynamic)
    }
}
