/*
 * Applies a like-logic result to the fragment's current post: it sets likeChanged, lowers
 * ask_count, clears _ask and removes the cached user from like_users, and changes no post when
 * dynamic is null.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

class LikeLogicResultHandler(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {

    override operator fun invoke(it: LikeLogicBean) {
        fragment.likeChanged = true
        fragment.dynamic?.apply {
            // Only a positive count is decremented, so 3 becomes 2, while 0 stays 0 and null stays
            // null.
            ask_count = if ((ask_count ?: 0L) > 0L) (ask_count ?: 0L) - 1 else ask_count
            is_ask = false
            if (like_users.size > 0) {
                val lit = like_users.iterator()
                // Drop the current user from the list of users who liked this post
                while (lit.hasNext()) {
                    if (CacheUtil.uid2 == lit.next().id) {
                        lit.remove()
                    }
                }
            }
        }
    }
}
