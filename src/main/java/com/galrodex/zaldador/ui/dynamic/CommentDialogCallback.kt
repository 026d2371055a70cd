/*
 * Connects the comment dialog to the view model: submitted text becomes an addFeedComment request
 * for this dynamic, and a null submission sends nothing.
 */
package com.galrodex.zaldador.ui.dynamic

class CommentDialogCallback(private val activity: DynamicDetailActivity) :
    DynamicCommentDialogFragment.CallBackListener {
    // 评论对话框提交时的回调方法，接收用户输入的评论内容
    override fun onCommentSubmitted(comm: String?) {
        // 检查评论内容是否存在
        comm?.let {
            // 使用DynamicViewModel执行添加评论的操作
            // 参数1：动态ID，参数2：固定为1，参数3：评论内容
            activity.viewModel.addFeedComment(activity.dynamicId, 1, it, "", topicIds = null)
        }
    }
}
