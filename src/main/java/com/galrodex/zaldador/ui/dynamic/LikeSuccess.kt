/*
 * A successful like sets the fragment's like state for the returned object id to true.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class LikeSuccess(private val owner: QACommentFragment) {
    // 点赞成功
    fun onLikeSuccess(it: LikeLogicBean) {
        owner.onLikeChanged(it.object_id, true)
    }
}
