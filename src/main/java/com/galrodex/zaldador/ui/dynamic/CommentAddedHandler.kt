/*
 * Success callback for posting a top-level comment: it marks the page for refresh, shows a toast,
 * reloads the comment fragment, raises the local comment count by one and tells the page about the
 * new count.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.DynamicComment

// 定义回调函数，接收评论更新结果并进行相应的处理
class CommentAddedHandler(private val activity: DynamicDetailActivity) :
    (DynamicComment) -> Unit {
    // 当评论添加成功时调用此回调函数
    override fun invoke(result: DynamicComment) {
        // 将需要刷新的标志设置为true
        activity.needRefresh = true
        // 显示一个 Toast 消息，提醒用户评论成功
        ToastUtils.showShort(activity.getString(R.string.txt_comment_success))
        // 刷新评论列表
        activity.commentFragment?.refresh()
        // 更新动态评论数量
        activity.activityData?.let {
            // The count is raised locally instead of being fetched again, so a count of 4 becomes
            // 5 before onCommentCountChanged runs.
            it.comment_count = activity.activityData?.comment_count!! + 1
        }
        // 处理动态评论数量变化的逻辑
        activity.activityData?.let { activity.onCommentCountChanged(it) }
    }
}
