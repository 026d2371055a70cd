/*
 * A successful unlike sets the like state for the returned object id to false.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class UnlikeSuccess(private val owner: QACommentFragment) {
    fun onUnlikeSuccess(it: LikeLogicBean) {
        owner.onLikeChanged(it.object_id, false)
    }
}
