/*
 * After an unlike succeeds, flags a refresh, lowers the like count, clears is_like and removes the
 * current user from the likes fragment.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

/**
 * 取消点赞成功回调处理器
 */
class UnlikeSuccessHandler(private val activity: DynamicDetailActivity) {
    fun onUnlikeSuccess(it: LikeLogicBean) {
        activity.needRefresh = true
        activity.getActivityData()?.let { data ->
            data.like_count = if (data.like_count > 0) data.like_count - 1 else data.like_count
            data.is_like = false
            activity.onLikeChanged(data)
            activity.likedFragment?.removeLikeUser(CacheUtil.getUid())
        }
    }
}
