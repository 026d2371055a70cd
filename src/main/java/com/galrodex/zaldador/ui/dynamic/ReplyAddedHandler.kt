/*
 * Success callback for a reply: it flags the page for refresh and raises the local comment count
 * by one, for example from 7 to 8, with no toast and no list reload.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicComment

/**
 * 处理回复添加成功的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class ReplyAddedHandler(private val activity: DynamicDetailActivity) :
    (DynamicComment) -> Unit{
    override fun invoke(result: DynamicComment) {
        // 在回复添加成功后的回调方法

        // 标记需要刷新
        activity.needRefresh = true

        // 更新动态评论数量
        activity.activityData?.let {
            it.comment_count = activity.activityData?.comment_count!! + 1
        }
        // Unlike CommentAddedHandler, this passes activityData with !!, so it expects the detail
        // to be loaded.
        activity.onCommentCountChanged(activity.activityData!!)
    }
}
