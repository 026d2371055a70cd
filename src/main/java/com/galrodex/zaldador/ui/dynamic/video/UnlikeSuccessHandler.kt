/*
 * After an unlike succeeds, marks the change and updates the dynamic in place. It lowers the like
 * count, clears is_like and removes the current user from like_users.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

class UnlikeSuccessHandler(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(result: LikeLogicBean) {
        fragment.isLikeChanged = true
        fragment.dynamic?.let {
            var likeCount = it.like_count
            // Floors the count at zero, so 0 stays 0 rather than becoming -1.
            if (likeCount > 0) {
                likeCount -= 1
            }
            it.like_count = likeCount
            it.is_like = false
            if (it.like_users.size > 0) {
                // Remove the current user from the like list
                val iterator = it.like_users.iterator()
                // Uses the iterator's remove so entries can be dropped during the loop; every
                // entry matching the uid is removed.
                while (iterator.hasNext()){
                    val likeUser = iterator.next()
                    if(CacheUtil.getUid2() == likeUser.id){
                        iterator.remove()
                    }
                }
            }
        }
    }
}
