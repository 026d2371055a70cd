/*
 * After an ask succeeds, marks the change and updates the dynamic in place. ask_count rises (a
 * null count counts as 0), is_ask is set, and the current user, with avatar frame, goes to the
 * head of like_users.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikeUser

class AskSuccessHandler(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(result: LikeLogicBean) {
        fragment.isLikeChanged = true
        fragment.dynamic?.let {
            var askCount = it.ask_count ?: 0L
            askCount += 1
            it.ask_count = askCount
            it.is_ask = true
            // Put the current user at the head of the like list
            val userBean = LikeUser(CacheUtil.getUid2(), CacheUtil.getUserNickname(), CacheUtil.getAvatarUrl()).apply {
                avatar_frame_icon = DodConfig.getAvatarFrameIcon(CacheUtil.getUid2())
            }
            // A null like list is replaced with a new one, so the user is always inserted at index
            // 0 and the list stored back.
            val likeUsers = it.like_users ?: arrayListOf()
            likeUsers.add(0, userBean)
            it.like_users = likeUsers
        }
    }
}
