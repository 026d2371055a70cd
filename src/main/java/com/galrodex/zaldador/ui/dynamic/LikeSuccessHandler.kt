/*
 * After a like succeeds, marks the activity for refresh, raises the like count, sets is_like,
 * passes the data to onLikeChanged and adds the current user to the likes fragment if it exists.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikeUser

/**
 * 点赞成功回调处理器
 */
class LikeSuccessHandler(private val activity: DynamicDetailActivity) {
    fun onLikeSuccess(it: LikeLogicBean) {
        // The refresh flag is set even when no dynamic data is loaded.
        activity.needRefresh = true
        activity.getActivityData()?.let { data ->
            data.like_count++
            data.is_like = true
            activity.onLikeChanged(data)
            activity.likedFragment?.addLikeUser(
                LikeUser(
                    CacheUtil.getUid(),
                    CacheUtil.getUserNickname(),
                    CacheUtil.getAvatarUrl()
                )
            )
        }
    }
}
