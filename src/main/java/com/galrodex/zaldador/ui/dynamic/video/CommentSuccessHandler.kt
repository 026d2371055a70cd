/*
 * After a comment posts, ends loading, closes the dialog, shows a success toast and marks the
 * dynamic as changed. It adds the comment to the Q&A list for ask-question dynamics and to the
 * regular list otherwise, then raises the count and refreshes.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.PublishCircleChannelType

class CommentSuccessHandler(
    private val fragment: DynamicVideoContentFragment
) : (DynamicComment) -> Unit {
    override fun invoke(result: DynamicComment) {
        fragment.dismissLoading()
        fragment.dismissCommentDialog()
        fragment.isLikeChanged = true
        ToastUtils.showShort(fragment.getString(R.string.txt_comment_success))
        if (fragment.dynamic?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
            fragment.getQaCommentFragment()?.addComment(result)
        } else {
            fragment.commentFragment?.addComment(result)
        }
        fragment.dynamic?.let {
            // A missing count is treated as zero, so a null count becomes 1.
            val count = it.comment_count ?: 0L
            it.comment_count = count + 1
        }
        fragment.refreshComment(fragment.dynamic)
    }
}
