/*
 * Failure callback for posting a comment; unlike CommentAddedHandler, it leaves needRefresh and
 * the comment count unchanged.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

class CommentErrorHandler(private val activity: DynamicDetailActivity) :
    (AppException) -> Unit {
    override fun invoke(e: AppException) {
        // 当评论更新出现错误时调用此回调函数
        // 交给页面统一处理错误
        activity.handleErrorOf(e)
    }
}
